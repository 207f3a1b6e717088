package model;

/**
 * A channel; the list screen reads its name.
 */
public class Canais {

    private String nome;

    public String getNome() {
        return nome;
    }
}
