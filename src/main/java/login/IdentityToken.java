/*
 * Holds one required token string and converts it to and from the one-element list that the codec
 * sends. Both the builder and fromList go through the null-rejecting setter.
 */
package login;

import java.util.ArrayList;
import java.util.Objects;

public final class IdentityToken {
    public String identityToken;

    public void setIdentityToken(String setterArg) {
        // Because null is refused here, build() and fromList throw IllegalStateException when the
        // token is missing.
        if (setterArg == null) {
            throw new IllegalStateException("Nonnull field \"identityToken\" is null.");
        }
        this.identityToken = setterArg;
    }

    public static final class Builder {

        public String identityToken;

        public Builder setIdentityToken(String setterArg) {
            this.identityToken = setterArg;
            return this;
        }

        public IdentityToken build() {
            IdentityToken pigeonReturn = new IdentityToken();
            pigeonReturn.setIdentityToken(identityToken);
            return pigeonReturn;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IdentityToken that = (IdentityToken) o;
        return identityToken.equals(that.identityToken) ;
    }

    @Override
    public int hashCode() {
        return Objects.hash(identityToken);
    }

    /**
     * Only index 0 is read, so extra elements are ignored, and an empty list throws
     * IndexOutOfBoundsException.
     */
    public static IdentityToken fromList(ArrayList<Object> __pigeon_list) {
        IdentityToken pigeonResult = new IdentityToken();
        Object identityToken = __pigeon_list.get(0);
        pigeonResult.setIdentityToken((String) identityToken);
        return pigeonResult;
    }

    /**
     * The single slot written here must stay at the index that fromList reads.
     */
    public ArrayList<Object> toList() {
        ArrayList<Object> toListResult = new ArrayList<>(1);
        toListResult.add(identityToken);
        return toListResult;
    }
}
