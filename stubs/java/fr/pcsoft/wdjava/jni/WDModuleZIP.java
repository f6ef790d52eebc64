// Stand-in for the ZIP module (number 42) of the runtime's native library, which can't be had: the archive
// functions that zip.jni.ZipJniBridge calls hand on to java.util.zip. An archive is named by a string (the
// holder that is not a WDZipArchive): the name that creating an archive bound to its path, else the path
// itself. Nothing opens an archive handle (WDZipArchive.bc, WDZipFichierArchive.bc), so a handle reaches
// no archive. Entries are numbered from 1 in the archive's order. An action answers 0 or an error code that
// function 16 spells; a query of a missing archive or entry throws its error. Progress and cancel
// callbacks, passwords, volumes and the other functions answer nothing, as the plain library: nothing in
// the tree calls ZipJniBridge (no WL zip function is in it), so no caller gives them a meaning.
package fr.pcsoft.wdjava.jni;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

final class WDModuleZIP {

    static final int MODULE = 42;

    /** The archive can't be read or written (or no archive is open under a handle). */
    static final int ERREUR_ARCHIVE = 1;
    /** No entry of that name or index in the archive. */
    static final int ERREUR_ENTREE = 2;
    /** The file to add can't be read, or the extracted file can't be written. */
    static final int ERREUR_FICHIER = 3;

    /** The archives that creating one bound to a name. */
    private static final Map<String, File> ARCHIVES = new ConcurrentHashMap<>();

    private WDModuleZIP() {
    }

    private interface Ecriture {
        void ecrit(ZipOutputStream sortie) throws IOException;
    }

    static Object call(String function, Object[] args) throws WDJNIException {
        int fonction = (Integer) args[1];
        if (fonction == 16) return message((Integer) args[2]);
        File archive = args.length > 2 && args[2] instanceof String ? ARCHIVES.getOrDefault(args[2], new File((String) args[2])) : null;
        try {
            switch (fonction) {
                case 7: // create the archive at a path, bound to the holder's name
                    new ZipOutputStream(new FileOutputStream((String) args[3])).close();
                    ARCHIVES.put((String) args[2], new File((String) args[3]));
                    return 0;
                case 0:
                    return ajoute(archive, args);
                case 2: // extract an entry into a directory, or beside the archive when a mode is given
                    return extrait(archive, (String) args[3], args[5] instanceof String ? new File((String) args[5])
                            : archive.getAbsoluteFile().getParentFile());
                case 23:
                    if (entree(entrees(archive), args[3]) == null) return ERREUR_ENTREE;
                    reecrit(archive, (String) args[3], null);
                    return 0;
                case 8:
                    return entrees(archive).isEmpty();
                case 17:
                    return entrees(archive).size();
                case 18:
                    return (int) entrees(archive).stream().filter(e -> !e.isDirectory()).count();
                case 22: // the index of an entry, -1 when there is none
                    List<ZipEntry> liste = entrees(archive);
                    ZipEntry trouvee = entree(liste, args[3]);
                    return trouvee == null ? -1 : liste.indexOf(trouvee) + 1;
                case 14:
                    return existante(archive, args[3]).getName();
                case 27:
                    String commentaire = existante(archive, args[3]).getComment();
                    return commentaire == null ? "" : commentaire;
                case 28:
                    return (int) existante(archive, args[3]).getSize();
                case 10: // an entry's content (the form that answers an int is not served)
                    if (WDJNIHelper.class.getMethod(function, Object[].class).getReturnType() != byte[].class) return null;
                    try (ZipFile zip = new ZipFile(archive); InputStream entree = zip.getInputStream(existante(archive, args[3]))) {
                        return entree.readAllBytes();
                    }
                case 13:
                    try (ZipFile zip = new ZipFile(archive)) {
                        return zip.getComment() == null ? "" : zip.getComment();
                    }
                case 15:
                    return archive.getPath();
                default:
                    return null;
            }
        } catch (IOException | RuntimeException | ReflectiveOperationException e) {
            if (fonction == 0 || fonction == 2 || fonction == 7 || fonction == 23) return ERREUR_ARCHIVE;
            throw new WDJNIException(message(ERREUR_ARCHIVE), String.valueOf(e.getMessage()), ERREUR_ARCHIVE);
        }
    }

    /** Adds a file under its name or the name given, a buffer's first bytes, or an archive file (a handle). */
    private static int ajoute(File archive, Object[] args) throws IOException {
        final String nom;
        final byte[] contenu;
        if (args[3] instanceof byte[]) {
            contenu = java.util.Arrays.copyOf((byte[]) args[3], (Integer) args[4]);
            nom = (String) args[5];
        } else if (args[3] instanceof String) {
            File fichier = new File((String) args[3]);
            if (!fichier.isFile()) return ERREUR_FICHIER;
            contenu = Files.readAllBytes(fichier.toPath());
            nom = args[4] instanceof String ? (String) args[4] : fichier.getName();
        } else {
            return ERREUR_ARCHIVE;
        }
        reecrit(archive, nom, sortie -> {
            sortie.putNextEntry(new ZipEntry(nom));
            sortie.write(contenu);
            sortie.closeEntry();
        });
        return 0;
    }

    private static int extrait(File archive, String nom, File dossier) throws IOException {
        try (ZipFile zip = new ZipFile(archive)) {
            ZipEntry entree = zip.getEntry(nom);
            if (entree == null) return ERREUR_ENTREE;
            File cible = new File(dossier, nom);
            try (InputStream contenu = zip.getInputStream(entree)) {
                if (entree.isDirectory()) return cible.mkdirs() || cible.isDirectory() ? 0 : ERREUR_FICHIER;
                cible.getParentFile().mkdirs();
                Files.copy(contenu, cible.toPath(), StandardCopyOption.REPLACE_EXISTING);
                return 0;
            } catch (IOException e) {
                return ERREUR_FICHIER;
            }
        }
    }

    /** Writes the archive again: its entries but the one named sans, then what ajout writes. */
    private static void reecrit(File archive, String sans, Ecriture ajout) throws IOException {
        File temporaire = new File(archive.getPath() + ".tmp");
        try (ZipFile zip = new ZipFile(archive); ZipOutputStream sortie = new ZipOutputStream(new FileOutputStream(temporaire))) {
            sortie.setComment(zip.getComment());
            for (ZipEntry entree : Collections.list(zip.entries())) {
                if (entree.getName().equals(sans)) continue;
                ZipEntry copie = new ZipEntry(entree.getName());
                copie.setTime(entree.getTime());
                copie.setComment(entree.getComment());
                sortie.putNextEntry(copie);
                try (InputStream contenu = zip.getInputStream(entree)) {
                    contenu.transferTo(sortie);
                }
                sortie.closeEntry();
            }
            if (ajout != null) ajout.ecrit(sortie);
        }
        Files.move(temporaire.toPath(), archive.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static List<ZipEntry> entrees(File archive) throws IOException {
        try (ZipFile zip = new ZipFile(archive)) {
            return new ArrayList<ZipEntry>(Collections.list(zip.entries()));
        }
    }

    /** The entry at an index (from 1) or of a name, or null. */
    private static ZipEntry entree(List<ZipEntry> entrees, Object indexOuNom) {
        if (indexOuNom instanceof Integer) {
            int index = (Integer) indexOuNom;
            return index >= 1 && index <= entrees.size() ? entrees.get(index - 1) : null;
        }
        for (ZipEntry entree : entrees) if (entree.getName().equals(indexOuNom)) return entree;
        return null;
    }

    private static ZipEntry existante(File archive, Object indexOuNom) throws IOException, WDJNIException {
        ZipEntry entree = entree(entrees(archive), indexOuNom);
        if (entree == null) throw new WDJNIException(message(ERREUR_ENTREE), String.valueOf(indexOuNom), ERREUR_ENTREE);
        return entree;
    }

    private static String message(int code) {
        switch (code) {
            case 0: return "";
            case ERREUR_ARCHIVE: return "L'archive n'a pas pu être lue ou écrite.";
            case ERREUR_ENTREE: return "Ce fichier n'est pas dans l'archive.";
            case ERREUR_FICHIER: return "Le fichier n'a pas pu être lu ou écrit.";
            default: return "Erreur " + code + " inconnue.";
        }
    }
}
