package model;

/**
 * A channel; the list screen shows the name that its intent carries.
 */
public class Canais {

    private String nome;

    public Canais(String nome) {
        this.nome = nome;
    }

    public String getNome() {
        return nome;
    }
}
