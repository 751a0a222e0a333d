// Stand-in for Tink's KeyTemplate (short name): key type, key size and output prefix type.
package m8;

public final class i_2 {

    public final String typeUrl;
    public final int keySize;
    public final int outputPrefixType;

    public i_2(String typeUrl, int keySize, int outputPrefixType) {
        this.typeUrl = typeUrl;
        this.keySize = keySize;
        this.outputPrefixType = outputPrefixType;
    }
}
