// Stand-in for Play Billing: the R8-renamed QueryPurchasesParams with its Builder (product type).
package billing;

public final class QueryParams {
    public final String productType;

    private QueryParams(String productType) {
        this.productType = productType;
    }

    public static final class Builder {
        public String productType;

        public QueryParams build() {
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new QueryParams(productType);
        }
    }
}
