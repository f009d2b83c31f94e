package pojo;

/**
 * Another app from the app server: its name and description in the user's language, its store
 * package (link) and the file name of its picture.
 */
public class Uygulama {
    private String uygulamaAdi;
    private String aciklama;
    private String link;
    private String fotoName;

    public Uygulama(String uygulamaAdi, String aciklama, String link, String fotoName) {
        this.uygulamaAdi = uygulamaAdi;
        this.aciklama = aciklama;
        this.link = link;
        this.fotoName = fotoName;
    }

    public String getUygulamaAdi() {
        return uygulamaAdi;
    }

    public String getAciklama() {
        return aciklama;
    }

    public String getLink() {
        return link;
    }

    public String getFotoName() {
        return fotoName;
    }
}
