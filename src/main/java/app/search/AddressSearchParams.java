package app.search;

/**
 * 地址搜索参数: the keyword and the city to search in.
 */
public class AddressSearchParams {
    public final String keyword;
    public final String city;

    public AddressSearchParams(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
