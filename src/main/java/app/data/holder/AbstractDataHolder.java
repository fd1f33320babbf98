/*
 * Abstract generic base holding a single public, mutable DetailProvider field.
 */
package app.data.holder;

/**
 * 说明:数据容器
 */

public abstract class AbstractDataHolder<T> {
    public DetailProvider detail;
}
