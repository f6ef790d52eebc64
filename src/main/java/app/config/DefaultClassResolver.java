/*
 * Resolves a name to a Class in one of two ways. A dotted name goes straight to Class.forName. Any
 * other name is tried against each project that the context holder's iterator yields, after it has
 * been turned into a prefixed identifier. The shared INSTANCE holds no state, and any failure ends
 * in null.
 */
package app.config;

import app.util.StringUtils;

import fr.pcsoft.wdjava.core.application.WDProjet;

import logging.Logger;

public class DefaultClassResolver implements ClassResolver {
   public static final DefaultClassResolver INSTANCE = new DefaultClassResolver();

   @Override
   public Class<?> findClass(String className, String prefix) {
      // 46 is the character code of '.', so a dot after the first character marks a qualified
      // name; a name that starts with a dot falls through to the project search.
      if (className.indexOf(46) > 0) {
         try {
            return Class.forName(className);
         } catch (ClassNotFoundException e) {
            Logger.log("Aucun élément du projet ne correpond au nom : " + className, e);
            return null;
         }
      }
      fr.pcsoft.wdjava.core.application.AppContextHolder projects = fr.pcsoft.wdjava.core.application.AppContextHolder.instance;
      fr.pcsoft.wdjava.core.application.AppContextHolder.ProjectIterator projectIterator = projects.new ProjectIterator();

      while (projectIterator.hasNext()) {
         WDProjet projet = projectIterator.next();
         String previousName;
         // A name that already carries the prefix is used as it is; for GWDFI, a non-empty name
         // from getNomLogiqueFenetreInterne first replaces it.
         if (className.startsWith(prefix)) {
            previousName = className;
         } else {
            if ("GWDFI".equals(prefix)) {
               String nomLogiqueFenetreInterne = projet.getNomLogiqueFenetreInterne(className);
               if (!StringUtils.isEmpty(nomLogiqueFenetreInterne)) {
                  className = nomLogiqueFenetreInterne;
               }
            }

            String identifier = ValueConverter.toIdentifier(className, prefix);
            previousName = className;
            className = identifier;
         }

         // When toIdentifier yields null, no lookup is made in this project.
         if (className != null) {
            try {
               return fr.pcsoft.wdjava.core.poo.GeneratedClasses.d(className, projet);
            } catch (ClassNotFoundException e) {
               // not in this project, try the next one
            }
         }

         // Restores the name as it stood before conversion to an identifier, so the next project
         // converts it afresh.
         className = previousName;
      }

      return null;
   }
}
