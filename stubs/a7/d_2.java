// Stand-in for the UMP consent SDK's ConsentRequestParameters and its Builder.
package a7;

public final class d_2 {
    public final boolean tagForUnderAgeOfConsent;

    public d_2(a_2 builder) {
        tagForUnderAgeOfConsent = builder.a;
    }

    public static final class a_2 {
        public boolean a;
    }
}
