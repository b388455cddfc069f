/*
 * Immutable parameters holding a purchase token. They can be created only through newBuilder,
 * since both constructors are private.
 */
package billing;

public final class PurchaseTokenParams {
    private String purchaseToken;

    public static final Builder newBuilder() {
        return new Builder();
    }
    
    public final String getPurchaseToken() {
        return this.purchaseToken;
    }
    
    private PurchaseTokenParams() {}
    
    public static final class Builder {
        private String purchaseToken;

        public final PurchaseTokenParams build() {
            String purchaseToken = this.purchaseToken;
            // A token never set, or set to null, makes build throw IllegalArgumentException, so
            // every built instance carries a non-null token.
            if (purchaseToken != null) {
                PurchaseTokenParams params = new PurchaseTokenParams();
                params.purchaseToken = purchaseToken;
                return params;
            }
            throw new IllegalArgumentException("Purchase token must be set");
        }
        
        public final Builder setPurchaseToken(String token) {
            this.purchaseToken = token;
            return this;
        }
        
        private Builder() {}
    }
}
