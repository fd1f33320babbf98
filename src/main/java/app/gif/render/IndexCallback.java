/*
 * A one-method callback that receives an integer index.
 */
package app.gif.render;

public interface IndexCallback {
   void accept(int index);
}
