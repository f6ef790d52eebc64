package app.base;

import app.binding.BindingTarget;
import app.util.StringUtils;
import db.query.AnalysisField;
import db.query.DataField;
import db.query.RecordBuffer;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;
import hf.query.HfQuery;

import java.util.Locale;

public abstract class AbstractHfCursor implements HfCursor
{
   public WDHF_Fichier source;
   public AnalysisField mainRubric;
   public AnalysisField secondRubric;
   public AnalysisField thirdRubric;
   public AnalysisField fourthRubric;
   /**
    * Slot 0 holds the file name and slots 1 to 4 the rubric names. Slot 1 may start with "-" for a
    * descending sort. release() sets the array to null.
    */
   public String[] rubricNames = new String[5];
   public int recordCount = 0;
   public WDChaine filter = new WDChaine();
   public boolean ascending = true;
   public boolean loaded = false;

   /**
    * Resolves the stored names against source, so source must be set and slots 1 to 4 non-null. An
    * empty third or fourth name leaves the previous field in place.
    */
   @Override
   public void flush()
   {
      if (rubricNames[1].equals(""))
      {
         mainRubric = source.getBestRub();
      }
      else
      {
         String mainRubricName = rubricNames[1];
         // A leading "-" selects descending order and is stripped before lookup, so "-name" reads
         // rubric name in descending order.
         boolean inverseOrder = mainRubricName.startsWith("-");

         if (inverseOrder)
         {
            mainRubricName = mainRubricName.substring(1, mainRubricName.length());
         }

         ascending = inverseOrder ? false : true;
         mainRubric = source.getRubriqueInterne(mainRubricName);
      }

      // The second rubric falls back to the main one when its name is empty or identical.
      if (rubricNames[2].equals(rubricNames[1]) || StringUtils.isEmpty(rubricNames[2]))
      {
         secondRubric = mainRubric;
      }
      else
      {
         secondRubric = source.getRubriqueInterne(rubricNames[2]);
      }

      if (!rubricNames[3].equals(""))
      {
         thirdRubric = source.getRubriqueInterne(rubricNames[3]);
      }

      if (!rubricNames[4].equals(""))
      {
         fourthRubric = source.getRubriqueInterne(rubricNames[4]);
      }

      if (!filter.opEgal("", 0))
      {
         source._HFiltre(mainRubric, 2, filter);
      }

      // The long count is narrowed to int for getLength().
      recordCount = (int) countRecords();
   }

   /**
    * Définit la nouvelle valeur du nom de la 4e rubrique du filtre.
    * 
    * @param s
    *           nouveau nom de la 4e rubrique.
    * @return true si la rubrique a été trouvée.
    */
   @Override
   public boolean setFourthRubric(String s)
   {
      // The name is kept even without a source, so flush() or openFile() can resolve it later. The
      // field is cleared first, so a failed lookup returns false. s must not be null.
      rubricNames[4] = s;
      fourthRubric = null;
      if (source != null && !s.equals(""))
      {
         fourthRubric = source.chercherRubrique(s);
      }
      return fourthRubric != null;
   }

   /**
    * Donne la chaine de filtrage.
    * 
    * @return chaine vide si pas de filtre sinon expression du filtre.
    */
   @Override
   public String getFilter()
   {
      if (filter != null)
      {
         return filter.getString();
      }
      return "";
   }

   /**
    * Définit la nouvelle valeur du nom de la 3e rubrique du filtre.
    * 
    * @param s
    *           nouveau nom de la 3e rubrique.
    * @return true si la rubrique a été trouvée.
    */
   @Override
   public boolean setThirdRubric(String s)
   {
      // Same rule as setFourthRubric: the name is kept, the field is cleared, and a failed lookup
      // returns false.
      rubricNames[3] = s;
      thirdRubric = null;
      if (source != null && !s.equals(""))
      {
         thirdRubric = source.chercherRubrique(s);
      }
      return thirdRubric != null;
   }

   /**
    * Indique si le curseur a déjà été lié à son fichier.
    * 
    * @return true si le curseur est déjà lié sinon false
    */
   @Override
   public boolean isReadOnly()
   {
      return loaded;
   }

   /**
    * Défini la configuration de la pile.
    * 
    * @param fileName
    *           nom du fichier.
    * @param rubrics
    *           nom des 4 rubriques ordonnées.
    * @param filter
    *           filtre sur la première rubrique.
    * @param ascending
    *           définit si la première rubrique est ascendante ou non.
    */
   @Override
   public void configure(String fileName, String[] rubrics, String filter, boolean ascending)
   {
      // rubrics needs at least four entries. Only names are stored here; the fields are resolved
      // in flush() or openFile(). Descending order is stored as a "-" prefix on slot 1.
      this.rubricNames[0] = fileName;
      this.rubricNames[1] = rubrics[0];
      this.rubricNames[2] = rubrics[1];
      this.rubricNames[3] = rubrics[2];
      this.rubricNames[4] = rubrics[3];
      this.filter.setValeur(filter);

      if (!ascending)
      {
         this.rubricNames[1] = "-" + rubrics[0];
      }
   }

   @Override
   public WDObjet evaluate(BindingTarget binding)
   {
      return binding.getValue();
   }

   /**
    * Donne la source de données.
    * 
    * Note : Si la source n'a pas encore était alloué alors on l'affecte depuis le nom du fichier.
    * 
    * @return null ou source de donnée.
    */
   @Override
   public WDHF_Fichier getSource()
   {
      // The source is resolved lazily from slot 0. Here a WDException is swallowed and leaves
      // null, while connect() lets it propagate.
      if (source == null)
      {
         String name = rubricNames[0];
         if (!StringUtils.isEmpty(name))
         {
            try
            {
               source = WDHF_Manager.e2(name);
            }
            catch (WDException e)
            {
               source = null;
            }
         }
      }
      return source;
   }

   public final String getRubricValue()
   {
      WDObjet rubric = secondRubric;
      if (rubric != null)
      {
         return rubric.getString();
      }
      // This placeholder is returned when no second rubric is resolved.
      return "#####";
   }

   /**
    * Supprime l'enregistrement à la position donnée.
    */
   public void deleteRecord(Integer recordIndex)
   {
      // recordIndex is unboxed, so it must not be null, and negative indexes are ignored.
      // mainRubric must be resolved whenever source is set. The bookmark is removed after the
      // record.
      if (source != null && recordIndex.intValue() >= 0)
      {
         source.supprimerPosition(recordIndex, source.isHyperFile(), false);

         RecordBuffer recordBuffer = mainRubric.capacity;
         if (recordBuffer != null)
         {
            recordBuffer.removeBookmark(recordIndex);
         }
      }
   }

   /**
    * Retourne la position relative dans le fichier (entre 0 et le nombre d'enregistrement).
    */
   public final int findRelativePosition(boolean returnToCurrentKey)
   {
      if (returnToCurrentKey)
      {
         source._HChangeCle(mainRubric, 16384);
      }

      // If a non-HyperFile source has no current record, the cursor first moves to the first or
      // last record by sort direction. -1 means nothing could be read.
      if (!source.isHyperFile() && source.getEnregCourant() == null)
      {
         if (!source._HLitPremierDernier(mainRubric, ascending, true, 16384))
         {
            return -1;
         }
      }

      int i = 0;
      try
      {
         i = source._HPositionCourante(mainRubric, 1041);
      }
      catch (WDException e)
      {
         // Only error 70019 on a HyperFile source is recovered, by the same first/last read and
         // one retry. Any other error propagates.
         if (!source.isHyperFile() || e.getCode() != 70019)
         {
            throw e;
         }
         else if (!source._HLitPremierDernier(mainRubric, ascending, true, 16384))
         {
            return -1;
         }
         i = source._HPositionCourante(mainRubric, 1041);
      }

      // The position is treated as per-mille of the sorted order, and a descending sort mirrors
      // it.
      if (!ascending)
      {
         i = 1000 - i;
      }

      if (i > -1)
      {
         // Example: 250 records at i = 400 give j = 100, then 99 ascending or 101 descending.
         int j = (getLength() * i) / 1000;

         if (ascending)
         {
            j--;
         }
         else
         {
            j++;
         }

         // An estimate below 1000 is replaced by an exact count. Records are read one by one until
         // getHEndehors() reports out of range, then the saved position is restored.
         if (j < 1000)
         {
            int savedPosition = savePosition();
            source._HLitSuivantPrecedent(mainRubric, !ascending, true, 1, 0);
            j = 0;
            while (!source.getHEndehors())
            {
               j++;
               source._HLitSuivantPrecedent(mainRubric, !ascending, true, 1, 0);
            }
            source._HRetourPosition(savedPosition, 0);
         }

         return j;

      }
      else
      {
         return -1;
      }
   }

   public long countRecords()
   {
      // Without a source the count is 0.
      if (source == null)
      {
         return 0;
      }
      return source.getNbEnreg(0, "", null, true);
   }

   public AnalysisField getFourthRubric()
   {
      return fourthRubric;
   }

   public AnalysisField getMainRubricField()
   {
      return mainRubric;
   }

   @Override
   public DataField getSecondRubric()
   {
      return secondRubric;
   }

   @Override
   public boolean setSecondRubric(String name)
   {
      // An empty name makes the second rubric follow the main one.
      refresh();
      rubricNames[2] = name;
      secondRubric = null;
      if (source != null)
      {
         if (!name.equals(""))
         {
            secondRubric = source.chercherRubrique(name);
         }
         else
         {
            secondRubric = mainRubric;
         }
      }
      return secondRubric != null || source == null;
   }

   @Override
   public String getThirdRubricName()
   {
      // The resolved field's name takes precedence over stored slot 3.
      AnalysisField sRubric = thirdRubric;
      if (sRubric != null)
      {
         return sRubric.name;
      }

      String[] rubricNames2 = rubricNames;
      if (rubricNames2 != null)
      {
         return rubricNames2[3];
      }
      return "";
   }

   @Override
   public void closeHandle(int handle)
   {
      // Negative handles are ignored.
      if (handle >= 0)
      {
         WDHF_Manager.y1(handle);
      }
   }

   /**
    * Donne le nom de la rubrique principale, précédé de "-" si le tri est décroissant.
    * 
    * @return "" si aucune rubrique sinon nom de la rubrique.
    */
   @Override
   public String getMainRubricName()
   {
      AnalysisField rubric = mainRubric;
      // The resolved field's name takes precedence over the stored one, and "-" is added back for
      // descending order.
      String name = rubric != null ? rubric.name : rubricNames != null ? rubricNames[1] : "";

      if (rubric != null && !ascending)
      {
         name = StringUtils.concat("-", name);
      }
      return name;
   }

   /**
    * Indique si le tri de la rubrique principale est croissant.
    * 
    * @return true si le tri est croissant sinon false.
    */
   @Override
   public boolean isValid()
   {
      return ascending;
   }

   /**
    * Lie le curseur au fichier indiqué en paramètre.
    * 
    */
   @Override
   public void bind(String fileName)
   {
      openFile(fileName);
   }

   @Override
   public int savePosition()
   {
      if (source != null)
      {
         // Returns -1 without a source; connect() restores only a position of 0 or more.
         return source._HSauvePosition(mainRubric, 0);
      }
      return -1;
   }

   @Override
   public DataField getThirdRubric()
   {
      return thirdRubric;
   }

   /**
    * Indique si une 3e rubrique est définie.
    * 
    * @return true si la 3e rubrique existe.
    */
   @Override
   public boolean isEmpty()
   {
      return thirdRubric != null;
   }

   /**
    * Lie un fichier utiliser par le curseur aux sources d'analyses.
    * 
    * @throws WDException
    *            si une erreur s'est produite au niveau de la liaison du fichier.
    */
   @Override
   public void connect() throws WDException
   {
      // isReadOnly() returns loaded, so a second connect() does nothing.
      if (isReadOnly())
      {
         return;
      }

      if (source == null)
      {
         String name = rubricNames[0];
         if (!StringUtils.isEmpty(name))
         {
            source = WDHF_Manager.e2(name);
         }
      }

      if (source != null)
      {
         // An uninitialized query is executed before it is bound and read. Failure is reported
         // through WDErreurManager.
         if (source.isRequete() && !((HfQuery) source).isInit())
         {
            if (!((HfQuery) source).executer("", 0, null, false))
            {
               WDErreurManager.declencherErreur(WDAPIHF.hErreurInfo(1089).getString(), WDAPIHF.hErreurInfo(1070).getString());
            }
         }

         WDHF_Contexte.V0().T(source, true);
         // The position is saved before flush() and reload() re-resolve rubrics and re-filter, and
         // is restored afterwards.
         int position = savePosition();
         flush();
         reload();
         if (position >= 0)
         {
            source._HRetourPosition(position, 0);
         }
      }

      // This is set even when no source was resolved, so later calls return early.
      loaded = true;
   }

   /**
    * Obtient le nom du fichier lié au curseur.
    * 
    * @return nom du fichier
    */
   @Override
   public String getLogicalFileName()
   {
      WDHF_Fichier file = source;
      if (file != null)
      {
         return file.getNomLogiqueFichier();
      }
      // Falls back to the configured name until a source is bound.
      return rubricNames[0];
   }

   /**
    * Donne le nom du fichier liée à la pile
    * 
    * @return nom logique du fichier, sinon nom du fichier configuré
    */
   @Override
   public String describe()
   {
      return getLogicalFileName();
   }

   @Override
   public void setCacheMode(int index, boolean readOnly)
   {
      // Negative indexes are ignored; readOnly maps to mode 2, otherwise 0.
      if (index >= 0)
      {
         WDHF_Manager.K(index, readOnly ? 2 : 0);
      }
   }

   @Override
   public void release()
   {
      // After release(), rubricNames and filter are null, so flush() and configure() then throw
      // NullPointerException.
      rubricNames = null;
      source = null;
      mainRubric = null;
      secondRubric = null;
      thirdRubric = null;
      fourthRubric = null;
      filter = null;
   }

   /**
    * Ouvre une table physique dans le flux de la pile.
    * 
    * @param logicalFileName
    *           nom logique de la table
    * @return true si table ouverte, false sinon
    */
   @Override
   public boolean openFile(String logicalFileName) throws WDException
   {
      refresh();
      // An empty name unbinds the cursor and returns false, after refresh() has already run.
      if (logicalFileName.equals(""))
      {
         source = null;
         return false;
      }
      else
      {
         // The logical name is lower-cased with the French locale and normalized before lookup.
         source = WDHF_Manager.e2(StringUtils.normalize(logicalFileName.toLowerCase(Locale.FRENCH)));
         if (!source.ouvrirFichier(null, 3))
         {
            WDErreurManager.declencherErreur(WDAPIHF.hErreurInfo(1089).getString(), WDAPIHF.hErreurInfo(1070).getString());
         }

         // An unexecuted query has no fields yet, so rubric lookup waits for connect(), which
         // executes it and calls flush().
         if (source != null && source.isRequete() && !((HfQuery) source).isInit())
         {
            return true;
         }

         // Vérifie les différentes rubriques.
         thirdRubric = (AnalysisField) source.getRubriqueByName(rubricNames[3]);
         fourthRubric = (AnalysisField) source.getRubriqueByName(rubricNames[4]);
         if (rubricNames[1].equals(""))
         {
            mainRubric = source.getBestRub();
         }
         else
         {
            mainRubric = null;
            setMainRubric(rubricNames[1]);
         }

         secondRubric = (AnalysisField) source.getRubriqueByName(rubricNames[2]);
         // && binds tighter: this fails when the main rubric is missing, or when a second rubric
         // was named but not found.
         if (mainRubric == null || secondRubric == null && !rubricNames[2].equals(""))
         {
            return false;
         }

         // Filtre le fichier.
         if (filter != null && !filter.opEgal("", 0))
         {
            source._HFiltre(mainRubric, 2, filter);
         }
         return true;
      }
   }

   @Override
   public final boolean hasChanged()
   {
      // True only once the source and both the main and second rubrics are resolved.
      return source != null && mainRubric != null && secondRubric != null;
   }

   @Override
   public boolean setFilterValue(WDObjet filterValue, boolean refreshFlag)
   {
      if (filter != null)
      {
         filter.setValeur(filterValue);
      }

      // The filter text is stored even when it is not applied. false means it takes effect only at
      // the next flush() or openFile().
      if (!refreshFlag || source == null || mainRubric == null)
      {
         return false;
      }

      if (filter.opEgal("", 0))
      {
         source.desactiverFiltre();
      }
      else
      {
         source._HFiltre(mainRubric, 2, filter);
      }
      return true;
   }

   /**
    * Calcul le nombre d'occurrence du filtre.
    * 
    * @return 0 ou le nombre d'occurrence.
    */
   @Override
   public int getSize()
   {
      return getLength();
   }

   /**
    * Calcul le nombre d'occurrence du filtre.
    * 
    * @return 0 ou le nombre d'occurrence.
    */
   @Override
   public int getLength()
   {
      return recordCount;
   }

   /**
    * Définit la nouvelle valeur du nom de la rubrique de la première rubrique du filtre.
    * 
    * @param s
    *           nouveau nom de la rubrique principal.
    * @return false si la rubrique n'a pas changé ou est introuvable.
    */
   @Override
   public boolean setMainRubric(String s)
   {
      rubricNames[1] = s;
      if (source != null)
      {
         boolean inverseOrder = s.startsWith("-");

         if (inverseOrder)
         {
            s = s.substring(1, s.length());
         }

         // Returns false without refresh() when the name (ignoring case) and the direction are
         // unchanged. An empty name picks the best rubric and leaves ascending as it was. Without
         // a source only the name is stored and true is returned.
         if (mainRubric == null || !mainRubric.name.equalsIgnoreCase(s) || ascending != !inverseOrder)
         {
            if (!s.equals(""))
            {
               ascending = inverseOrder ? false : true;
               mainRubric = source.chercherRubrique(s);
            }
            else
            {
               mainRubric = source.getBestRub();
            }
         }
         else
         {
            // Il n'y a pas de changement.
            return false;
         }
      }
      else
      {
         mainRubric = null;
      }

      refresh();
      return mainRubric != null || source == null;
   }

   @Override
   public String getSecondRubricName()
   {
      AnalysisField sRubric = secondRubric;
      if (sRubric != null)
      {
         return sRubric.name;
      }

      String[] rubricNames2 = rubricNames;
      if (rubricNames2 != null)
      {
         return rubricNames2[2];
      }
      return "";
   }

   public abstract int seekPosition(boolean setToEnd);
}
