package app.util;

import java.util.Arrays;

import logging.Logger;

/**
 * Regroupe des files de valeurs stockées dans un tableau extensible.
 */
public class Deques {
  // Capacité minimale du tableau d'une file
  public static final int MIN_CAPACITY = 4;
  
  /**
   * File de chaînes stockées dans un tableau extensible.
   */
  public static class StringDeque implements Cloneable {
    /** Tableau des chaines du deque */
    public String[] items;
    /** Indice de l'élément de tête */
    public int head = 0;
    /** Indice de l'élément de queue */
    public int tail = -1;
    /** Valeur de remplissage pour les éléments non renseignés du deque */
    public String fill = "";

    /**
     * Constructeur de la classe {@link StringDeque} d'une capacité définie.<br>
     * La capacité est toujours au moins égale à {@link Deques#MIN_CAPACITY} éléments.<br>
     * Les éléments non renseignés seront initialisés avec la valeur de remplissage par défaut.
     * 
     * @param capacity La capacité du tableau répresentant la file.
     */
    public StringDeque(int capacity) {
      // Live elements occupy items[head..tail]. The deque is empty exactly when head is 0 and tail
      // is -1, the state restored by clear() and by removing the last element. get, first, last
      // and toArray never read slots outside that range, whatever they hold.
      this(capacity, "");
    }

    /**
     * Constructeur de la classe {@link StringDeque} d'une capacité définie.<br>
     * La capacité est toujours au moins égale à {@link Deques#MIN_CAPACITY} éléments.<br>
     * Les éléments non renseignés seront initialisés avec la valeur de remplissage indiquée.
     * 
     * @param capacity La capacité du tableau répresentant la file.
     * @param fill La valeur de remplissage pour les éléments non affectés.
     */
    public StringDeque(int capacity, String fill) {
      // Capacity is clamped, so a zero or negative request gives a 4-slot array instead of an
      // error.
      this.items = new String[Math.max(MIN_CAPACITY, capacity)];
      this.fill = fill;
      // A null fill leaves every slot null, and grow also skips filling then.
      if (fill != null) {
        Arrays.fill(this.items, 0, items.length, fill);
      }
    }

    /**
     * Retourne la taille du Deque.
     * 
     * @return La taille d'items du Deque.
     */
    public int size() {
      // Empty gives -1 - 0 + 1 = 0. For example, head 2 and tail 5 give 4 elements.
      return tail - head + 1;
    }

    /**
     * Reset the deque.
     */
    public void clear() {
      head = 0;
      tail = -1;
    }

    /**
     * Insère le <strong>String</strong> passé en argument en queue de la file des valeurs.
     * 
     * @param value La valeur à ajouter au deque.
     */
    public void addLast(String value) {
      // The array changes only when tail sits on the last slot. grow(0) then either enlarges it or
      // just shifts the elements down. Full with head 0 and length 4 gives 6 slots. With length 8,
      // head 5 and tail 7, the 3 elements move to slots 0..2 and the length stays 8.
      if (tail == this.items.length - 1) {
        grow(0);
      }
      // Pre-increment: tail moves first, so the first add on an empty deque writes slot 0.
      this.items[++tail] = value;
    }

    /**
     * Affecte la valeur passée en argument à la position donnée, en agrandissant le tableau si besoin.<br>
     * Si la position indiquée est négative, lève une exception.
     * 
     * @param value La valeur à insérer.
     * @param index L'indice de l'élément à modifier.
     * @throws ArrayIndexOutOfBoundsException
     */
    public final void setAt(String value, int index) {
      // index counts from head, like get. It may lie past the tail; tail then jumps to it, and the
      // skipped slots keep whatever the array already held there.
      if (index < 0)
        throw new ArrayIndexOutOfBoundsException();
      else {
        int position = head + index;
        if (position >= this.items.length) {
          // The second term always exceeds the current length, because length is at least 4, so
          // grow takes its enlarging branch. Example: length 8, head 2, index 7 gives position 9
          // and grow(12).
          grow(Math.max(index + 1, this.items.length + this.items.length / 2));
          // grow has rebased head to 0, so index is now the array position of the element.
          this.items[index] = value;
          tail = index;
        } else {
          this.items[position] = value;
          // Writing at or below tail only replaces a value; size grows only when position lies
          // past tail.
          if (position > tail) {
            tail = position;
          }
        }
      }
    }

    /**
     * Renvoie une copie par valeur de l'objet {@link StringDeque}.
     * 
     * @return Un clone de l'objet source via le {@link Cloneable}
     */
    public StringDeque copy() {
      try {
        // Object.clone copies fields shallowly, so the array is cloned separately to keep the
        // copy's writes off the source. The String elements themselves stay shared.
        StringDeque deque = (StringDeque) this.clone();
        deque.items = this.items.clone();
        return deque;
      } catch (CloneNotSupportedException e) {
        Logger.error("Impossible de cloner le tableau.", e);
        // Object.clone throws this only when the class does not implement Cloneable. This fallback
        // returns the same instance, not a copy.
        return this;
      }
    }

    /**
     * Agrandit ou compacte le tableau des éléments en ramenant la tête à l'indice 0.
     * 
     * @param capacity La nouvelle capacité du deque. Si 0, la nouvelle capacité sera le nombre d'éléments + 50%.
     */
    public final void grow(int capacity) {
      // Zero means size + size/2. For example, 4 elements give 6 and 9 give 13.
      if (capacity == 0) {
        // -- Ajoute 50% au nombre d'éléments
        int currentSize = size();
        capacity = currentSize + currentSize / 2;
      }
      // A capacity not above the current length keeps the array and only shifts elements down to
      // index 0. This includes a capacity smaller than size().
      if (capacity > this.items.length) {
        String[] newtab = new String[capacity];
        // -- Copie les valeurs utiles du tableau
        System.arraycopy(this.items, head, newtab, 0, size());
        this.items = newtab;
      } 
      else {
        // -- Décalage sur la tête du tableau
        System.arraycopy(this.items, head, this.items, 0, size());
      }
      // The copies above read size() from the old head and tail, so this rebase must come after
      // them. Example: head 3 and tail 6 become head 0 and tail 3.
      tail = tail - head;
      head = 0;
      // Remplit les valeurs non fixées du tableau
      if (this.fill != null) {
        // Refills every slot after the new tail. This also overwrites the copies an in-place shift
        // leaves behind; with a null fill those stale references stay in the array.
        Arrays.fill(this.items, tail + 1, this.items.length, fill);
      }
    }

    /**
     * Renvoie la valeur correspondant à l'index demandé.
     * 
     * @param index L'indice de la valeur à rechercher.
     * @return La valeur à cet indice.
     * @throws ArrayIndexOutOfBoundsException si l'index n'existe pas.
     */
    public String get(int index) {
      // index is relative to head, so get(0) is items[head].
      if (index < 0 || index >= size()) {
        throw new ArrayIndexOutOfBoundsException();
      }
      return items[head + index];
    }

    /**
     * Non supporté pour une file de chaînes.
     * 
     * @throws UnsupportedOperationException
     */
    public final String max() {
      // Always throws, even on an empty deque.
      throw new UnsupportedOperationException();
    }

    /**
     * Non supporté pour une file de chaînes.
     * 
     * @throws UnsupportedOperationException
     */
    public final int min() {
      // Always throws, even on an empty deque.
      throw new UnsupportedOperationException();
    }

    /**
     * Returns the first value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     */
    public String first() {
      // head <= tail is the non-empty test. An empty deque throws rather than returning a filler
      // value.
      if (head <= tail)
        return items[head];
      else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Returns the last value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     */
    public String last() {
      if (head <= tail)
        return items[tail];
      else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Removes the first value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     * 
     * @return L'élément retiré s'il était le dernier de la file, sinon une chaîne vide.
     * @throws ArrayIndexOutOfBoundsException
     */
    public String removeFirst() {
      // With more than one element the slot is blanked and "" is returned, not the removed value;
      // call first() beforehand to keep it. Only a sole element is returned, and removing it
      // resets head and tail so the next addLast writes slot 0.
      if (head < tail) {
        items[head] = "";
        head++;
        return "";
      } else if (head == tail) {
        String value = items[tail];
        head = 0;
        tail = -1;
        return value;
      } else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Removes the last value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     * 
     * @return L'élément retiré s'il était le dernier de la file, sinon une chaîne vide.
     * @throws ArrayIndexOutOfBoundsException
     */
    public String removeLast() {
      // With more than one element "" is returned, not the removed value; call last() beforehand
      // to keep it. Removing the sole element returns it and resets head and tail.
      if (head < tail) {
        items[tail] = "";
        tail--;
        return "";
      } else if (head == tail) {
        String value = items[tail];
        head = 0;
        tail = -1;
        return value;
      } else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Renvoie une copie des éléments de la file, de la tête à la queue.
     */
    public final String[] toArray() {
      // An empty deque gives a zero-length array. The result is a separate array, so changing it
      // leaves the deque untouched.
      int count = size();
      String[] array = new String[count];
      System.arraycopy(this.items, head, array, 0, count);
      return array;
    }
  }

  /**
   * Classe d'une file de valeurs de type Double.
   */
  public static class DoubleDeque implements Cloneable {
    /** Tableau des valeurs du DoubleDeque */
    public double[] items;
    /** Indice de l'élément de tête */
    public int head = 0;
    /** Indice de l'élément de queue */
    public int tail = -1;
    /** Valeur de remplissage pour les éléments non renseignés du deque */
    public double fill = 0.;
    
    /**
     * Constructeur de la classe {@link DoubleDeque} de capacité définie.<br>
     * La capacité est toujours au moins égale à {@link Deques#MIN_CAPACITY} éléments.<br>
     * Les éléments non renseignés seront initialisés avec la valeur de remplissage par défaut.
     * 
     * @param capacity Taille du buffer.
     */
    public DoubleDeque(int capacity) {
      // Same layout as StringDeque: elements live in items[head..tail], and empty means head 0,
      // tail -1.
      this(capacity, 0.);
    }

    /**
     * Constructeur de la classe {@link DoubleDeque} de capacité définie.<br>
     * La capacité est toujours au moins égale à {@link Deques#MIN_CAPACITY} éléments.<br>
     * Les éléments non renseignés seront initialisés avec la valeur de remplissage indiquée.
     * 
     * @param capacity Taille du buffer.
     * @param fill La valeur de remplissage pour les éléments non affectés.
     */
    public DoubleDeque(int capacity, double fill) {
      this.items = new double[Math.max(MIN_CAPACITY, capacity)];
      this.fill = fill;
      // A new double array already holds 0.0, so a zero fill skips the write. -0.0 compares equal
      // to 0. as well, so those slots stay +0.0.
      if (fill != 0.) {
        Arrays.fill(this.items, 0, items.length, fill);
      }      
    }

    /**
     * Reset the deque.
     */
    public void clear() {
      head = 0;
      tail = -1;
    }

    /**
     * Retourne la taille du Deque.
     * 
     * @return La taille d'items du Deque.
     */
    public int size() {
      return tail - head + 1;
    }

    /**
     * Insère la valeur passé en argument en queue de la file.
     * 
     * @param value La valeur à ajouter au deque.
     */
    public void addLast(double value) {
      if (tail == this.items.length - 1) {
        grow(0);
      }
      // Pre-increment: the first add on an empty deque writes slot 0.
      this.items[++tail] = value;
    }

    /**
     * Affecte la valeur passée en argument à la position donnée, en agrandissant le tableau si besoin.
     * 
     * @param value La valeur à insérer.
     * @param index L'indice de l'élément à modifier.
     * @throws ArrayIndexOutOfBoundsException si l'indice est négatif.
     */
    public final void setAt(double value, int index) {
      if (index < 0)
        throw new ArrayIndexOutOfBoundsException();
      else {
        int position = head + index;
        if (position >= this.items.length) {
          // The second term always exceeds the length, which is at least 4, so grow enlarges. grow
          // rebases head to 0, which is why index is used as the position below.
          grow(Math.max(index + 1, this.items.length + this.items.length / 2));
          this.items[index] = value;
          tail = index;
        } else {
          this.items[position] = value;
          if (position > tail) {
            tail = position;
          }
        }
      }
    }

    /**
     * Renvoie une copie par valeur de l'objet {@link DoubleDeque}.
     * 
     * @return Un clone de l'objet source via le {@link Cloneable}
     */
    public DoubleDeque copy() {
      try {
        DoubleDeque deque = (DoubleDeque) this.clone();
        // The primitive array is cloned so the copy and the source no longer share storage.
        deque.items = this.items.clone();
        return deque;
      } catch (CloneNotSupportedException e) {
        Logger.error("Impossible de cloner le tableau.", e);
        return this;
      }
    }

    /**
     * Agrandit ou compacte le tableau des éléments en ramenant la tête à l'indice 0.
     * 
     * @param capacity La nouvelle capacité du deque. Si 0, la nouvelle capacité sera le nombre d'éléments + 50%.
     */
    public final void grow(int capacity) {
      // Captured before head and tail are rebased below, since size() reads both.
      int currentSize = size();
      if (capacity == 0) {
        // -- Ajoute 50% au nombre d'éléments
        capacity = currentSize + currentSize / 2;
      }
      if (capacity > this.items.length) {
        double[] newtab = new double[capacity];
        // -- Copie les valeurs utiles du tableau
        System.arraycopy(this.items, head, newtab, 0, currentSize);
        this.items = newtab;
      } else {
        // -- Décalage sur la tête du tableau
        System.arraycopy(this.items, head, this.items, 0, currentSize);
      }
      tail = tail - head;
      head = 0;
      // Remplit les valeurs non fixées du tableau
      if (this.fill != 0.) {
        // Slots past the new tail get fill. With a zero fill, values left behind by an in-place
        // shift remain.
        Arrays.fill(this.items, tail + 1, this.items.length, fill);
      }
    }

    /**
     * Renvoie la valeur correspondant à l'index demandé.
     * 
     * @param index L'indice de la valeur à rechercher.
     * @return La valeur à cet indice.
     * @throws ArrayIndexOutOfBoundsException si l'index n'existe pas.
     */
    public double get(int index) {
      if (index < 0 || index >= size()) {
        throw new ArrayIndexOutOfBoundsException();
      }
      return items[head + index];
    }

    /**
     * Renvoie la plus grande valeur du deque.
     * 
     * @return La plus grande valeur du deque ou 0 si vide.
     */
    public final double max() {
      // An empty deque returns 0, which cannot be told from a real maximum of 0; check size()
      // first when that matters.
      if (size() == 0)
        return 0;
      // Starts at -Double.MAX_VALUE, not Double.MIN_VALUE (the smallest positive double), so
      // all-negative contents still give their maximum. NaN never compares greater and is skipped;
      // an all-NaN deque returns -Double.MAX_VALUE.
      double value = -Double.MAX_VALUE;
      for (int i = head; i <= tail; i++) {
        double other = items[i];
        if (other > value) {
          value = other;
        }
      }
      return value;
    }

    /**
     * Renvoie la plus petite valeur du deque.
     * 
     * @return La plus petite valeur du deque ou 0 si vide.
     */
    public final double min() {
      if (size() == 0)
        return 0;
      // NaN never compares smaller and is skipped; an all-NaN deque returns Double.MAX_VALUE.
      double value = Double.MAX_VALUE;
      for (int i = head; i <= tail; i++) {
        double other = items[i];
        if (other < value) {
          value = other;
        }
      }
      return value;
    }

    /**
     * Returns the first value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     */
    public double first() {
      if (head <= tail)
        return items[head];
      else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Returns the last value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     */
    public double last() {
      if (head <= tail)
        return items[tail];
      else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Removes the first value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     * 
     * @return L'élément retiré s'il était le dernier de la file, sinon 0.
     * @throws ArrayIndexOutOfBoundsException
     */
    public double removeFirst() {
      // With more than one element the slot is zeroed and 0 is returned, not the removed value.
      // Only a sole element is returned, and its removal resets head and tail.
      if (head < tail) {
        items[head] = 0.;
        head++;
        return 0.;
      } else if (head == tail) {
        double value = items[tail];
        head = 0;
        tail = -1;
        return value;
      } else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Removes the last value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     * 
     * @return L'élément retiré s'il était le dernier de la file, sinon 0.
     * @throws ArrayIndexOutOfBoundsException
     */
    public double removeLast() {
      // Same rule as removeFirst: 0 unless the removed element was the only one.
      if (head < tail) {
        items[tail] = 0.;
        tail--;
        return 0.;
      } else if (head == tail) {
        double value = items[tail];
        head = 0;
        tail = -1;
        return value;
      } else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Renvoie une copie des éléments de la file, de la tête à la queue.
     */
    public final double[] toArray() {
      int count = size();
      double[] array = new double[count];
      System.arraycopy(this.items, head, array, 0, count);
      return array;
    }

  }

  /**
   * Classe d'une file de valeurs de type Float.
   */
  public static class FloatDeque implements Cloneable {
    /** Tableau des valeurs du FloatDeque */
    public float[] items;
    /** Indice de l'élément de tête */
    public int head = 0;
    /** Indice de l'élément de queue */
    public int tail = -1;
    /** Valeur de remplissage pour les éléments non renseignés du deque */
    public float fill = 0;
    
    /**
     * Constructeur de la classe {@link FloatDeque} de capacité définie.<br>
     * La capacité est toujours au moins égale à {@link Deques#MIN_CAPACITY} éléments.<br>
     * Les éléments non renseignés seront initialisés avec la valeur de remplissage par défaut.
     * 
     * @param capacity Taille du buffer.
     */
    public FloatDeque(int capacity) {
      // Same layout as the other deques: elements live in items[head..tail], and empty means head
      // 0, tail -1.
      this(capacity, 0.F);
    }

    /**
     * Constructeur de la classe {@link FloatDeque} de capacité définie.<br>
     * La capacité est toujours au moins égale à {@link Deques#MIN_CAPACITY} éléments.<br>
     * Les éléments non renseignés seront initialisés avec la valeur de remplissage indiquée.
     * 
     * @param capacity Taille du buffer.
     * @param fill La valeur de remplissage pour les éléments non affectés.
     */
    public FloatDeque(int capacity, float fill) {
      this.items = new float[Math.max(MIN_CAPACITY, capacity)];
      this.fill = fill;
      if (fill != 0.) {
        Arrays.fill(this.items, 0, items.length, fill);
      }
    }

    /**
     * Retourne la taille du Deque.
     * 
     * @return La taille d'items du Deque.
     */
    public int size() {
      return tail - head + 1;
    }

    /**
     * Insère la valeur passé en argument en queue de la file.
     * 
     * @param value La valeur à ajouter au deque.
     */
    public void addLast(float value) {
      if (tail == this.items.length - 1) {
        grow(0);
      }
      this.items[++tail] = value;
    }

    /**
     * Affecte la valeur passée en argument à la position donnée, en agrandissant le tableau si besoin.
     * 
     * @param value La valeur à insérer.
     * @param index L'indice de l'élément à modifier.
     * @throws ArrayIndexOutOfBoundsException si l'indice est négatif.
     */
    public final void setAt(float value, int index) {
      if (index < 0)
        throw new ArrayIndexOutOfBoundsException();
      else {
        int position = head + index;
        if (position >= this.items.length) {
          // Always enlarges, because length is at least 4. Afterwards head is 0, so index is the
          // array position.
          grow(Math.max(index + 1, this.items.length + this.items.length / 2));
          this.items[index] = value;
          tail = index;
        } else {
          this.items[position] = value;
          if (position > tail) {
            tail = position;
          }
        }
      }
    }

    /**
     * Renvoie une copie par valeur de l'objet {@link FloatDeque}.
     * 
     * @return Un clone de l'objet source via le {@link Cloneable}
     */
    public FloatDeque copy() {
      try {
        FloatDeque deque = (FloatDeque) this.clone();
        deque.items = this.items.clone();
        return deque;
      } catch (CloneNotSupportedException e) {
        Logger.error("Impossible de cloner le tableau.", e);
        return this;
      }
    }

    /**
     * Agrandit ou compacte le tableau des éléments en ramenant la tête à l'indice 0.
     * 
     * @param capacity La nouvelle capacité du deque. Si 0, la nouvelle capacité sera le nombre d'éléments + 50%.
     */
    public final void grow(int capacity) {
      if (capacity == 0) {
        // -- Ajoute 50% au nombre d'éléments
        int currentSize = size();
        capacity = currentSize + currentSize / 2;
      }
      if (capacity > this.items.length) {
        float[] newtab = new float[capacity];
        // -- Copie les valeurs utiles du tableau
        System.arraycopy(this.items, head, newtab, 0, size());
        this.items = newtab;
      } else {
        // -- Décalage sur la tête du tableau
        System.arraycopy(this.items, head, this.items, 0, size());
      }
      tail = tail - head;
      head = 0;
      // Remplit les valeurs non fixées du tableau
      if (this.fill != 0.) {
        Arrays.fill(this.items, tail + 1, this.items.length, fill);
      }
    }

    /**
     * Renvoie la valeur correspondant à l'index demandé.
     * 
     * @param index L'indice de la valeur à rechercher.
     * @return La valeur à cet indice.
     * @throws ArrayIndexOutOfBoundsException si l'index n'existe pas.
     */
    public float get(int index) {
      if (index < 0 || index >= size()) {
        throw new ArrayIndexOutOfBoundsException();
      }
      return items[head + index];
    }

    /**
     * Renvoie la plus grande valeur du deque.
     * 
     * @return La plus grande valeur du deque ou 0 si vide.
     */
    public final float max() {
      if (size() == 0)
        return 0;
      // -Float.MAX_VALUE is the lowest finite float; NaN elements never compare greater and are
      // skipped.
      float value = -Float.MAX_VALUE;
      for (int i = head; i <= tail; i++) {
        float other = items[i];
        if (other > value) {
          value = other;
        }
      }
      return value;
    }

    /**
     * Renvoie la plus petite valeur du deque.
     * 
     * @return La plus petite valeur du deque ou 0 si vide.
     */
    public final float min() {
      // An empty deque returns 0, indistinguishable from a real minimum of 0.
      if (size() == 0)
        return 0;
      float value = Float.MAX_VALUE;
      for (int i = head; i <= tail; i++) {
        float other = items[i];
        if (other < value) {
          value = other;
        }
      }
      return value;
    }

    /**
     * Returns the first value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     */
    public float first() {
      if (head <= tail)
        return items[head];
      else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Returns the last value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     */
    public float last() {
      if (head <= tail)
        return items[tail];
      else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Removes the first value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     * 
     * @return L'élément retiré s'il était le dernier de la file, sinon 0.
     * @throws ArrayIndexOutOfBoundsException
     */
    public float removeFirst() {
      // More than one element: 0 is returned, not the removed value. Removing the sole element
      // returns it and resets head and tail.
      if (head < tail) {
        items[head] = 0.F;
        head++;
        return 0.F;
      } else if (head == tail) {
        float value = items[tail];
        head = 0;
        tail = -1;
        return value;
      } else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Removes the last value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     * 
     * @return L'élément retiré s'il était le dernier de la file, sinon 0.
     * @throws ArrayIndexOutOfBoundsException
     */
    public float removeLast() {
      if (head < tail) {
        items[tail] = 0.F;
        tail--;
        return 0.F;
      } else if (head == tail) {
        float value = items[tail];
        head = 0;
        tail = -1;
        return value;
      } else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Renvoie une copie des éléments de la file, de la tête à la queue.
     */
    public final float[] toArray() {
      int count = size();
      float[] array = new float[count];
      System.arraycopy(this.items, head, array, 0, count);
      return array;
    }
  }

  /**
   * Classe d'une file de valeurs de type Integer.
   */
  public static class IntDeque implements Cloneable {
    /** Tableau des valeurs du IntDeque */
    public int[] items;
    /** Indice de l'élément de tête */
    public int head = 0;
    /** Indice de l'élément de queue */
    public int tail = -1;
    /** Valeur de remplissage pour les éléments non renseignés du deque */
    public int fill = 0;

    /**
     * Constructeur de la classe {@link IntDeque} de capacité définie.<br>
     * La capacité est toujours au moins égale à {@link Deques#MIN_CAPACITY} éléments.<br>
     * Les éléments non renseignés seront initialisés avec la valeur de remplissage par défaut.
     * 
     * @param capacity Taille du buffer.
     */
    public IntDeque(int capacity) {
      // Same layout: elements live in items[head..tail], and empty means head 0, tail -1.
      this(capacity, 0);
    }

    /**
     * Constructeur de la classe {@link IntDeque} de capacité définie.<br>
     * La capacité est toujours au moins égale à {@link Deques#MIN_CAPACITY} éléments.<br>
     * Les éléments non renseignés seront initialisés avec la valeur de remplissage indiquée.
     * 
     * @param capacity Taille du buffer.
     * @param fill La valeur de remplissage pour les éléments non affectés.
     */
    public IntDeque(int capacity, int fill) {
      this.items = new int[Math.max(MIN_CAPACITY, capacity)];
      this.fill = fill;
      if (fill != 0) {
        Arrays.fill(this.items, 0, items.length, fill);
      }
    }

    /**
     * Reset the deque.
     */
    public void clear() {
      head = 0;
      tail = -1;
    }

    /**
     * Retourne la taille du Deque.
     * 
     * @return La taille d'items du Deque.
     */
    public int size() {
      return tail - head + 1;
    }

    /**
     * Insère la valeur passé en argument en queue de la file.
     * 
     * @param value La valeur à ajouter au deque.
     */
    public void addLast(int value) {
      if (tail == this.items.length - 1) {
        grow(0);
      }
      this.items[++tail] = value;
    }

    /**
     * Affecte la valeur passée en argument à la position donnée, en agrandissant le tableau si besoin.
     * 
     * @param value La valeur à insérer.
     * @param index L'indice de l'élément à modifier.
     * @throws ArrayIndexOutOfBoundsException si l'indice est négatif.
     */
    public final void setAt(int value, int index) {
      if (index < 0)
        throw new ArrayIndexOutOfBoundsException();
      else {
        int position = head + index;
        if (position >= this.items.length) {
          // Always enlarges, because length is at least 4. grow sets head to 0, so index is the
          // array position.
          grow(Math.max(index + 1, this.items.length + this.items.length / 2));
          this.items[index] = value;
          tail = index;
        } else {
          this.items[position] = value;
          if (position > tail) {
            tail = position;
          }
        }
      }
    }

    /**
     * Renvoie une copie par valeur de l'objet {@link IntDeque}.
     * 
     * @return Un clone de l'objet source via le {@link Cloneable}
     */
    public IntDeque copy() {
      try {
        IntDeque deque = (IntDeque) this.clone();
        deque.items = this.items.clone();
        return deque;
      } catch (CloneNotSupportedException e) {
        Logger.error("Impossible de cloner le tableau.", e);
        return this;
      }
    }

    /**
     * Agrandit ou compacte le tableau des éléments en ramenant la tête à l'indice 0.
     * 
     * @param capacity La nouvelle capacité du deque. Si 0, la nouvelle capacité sera le nombre d'éléments + 50%.
     */
    public final void grow(int capacity) {
      if (capacity == 0) {
        // -- Ajoute 50% au nombre d'éléments
        int currentSize = size();
        capacity = currentSize + currentSize / 2;
      }
      if (capacity > this.items.length) {
        int[] newtab = new int[capacity];
        // -- Copie les valeurs utiles du tableau
        System.arraycopy(this.items, head, newtab, 0, size());
        this.items = newtab;
      } else {
        // -- Décalage sur la tête du tableau
        System.arraycopy(this.items, head, this.items, 0, size());
      }
      tail = tail - head;
      head = 0;
      // Remplit les valeurs non fixées du tableau
      if (this.fill != 0) {
        Arrays.fill(this.items, tail + 1, this.items.length, fill);
      }
    }

    /**
     * Renvoie la valeur correspondant à l'index demandé.
     * 
     * @param index L'indice de la valeur à rechercher.
     * @return La valeur à cet indice.
     * @throws ArrayIndexOutOfBoundsException si l'index n'existe pas.
     */
    public int get(int index) {
      if (index < 0 || index >= size()) {
        throw new ArrayIndexOutOfBoundsException();
      }
      return items[head + index];
    }

    /**
     * Renvoie la plus grande valeur du deque.
     * 
     * @return La plus grande valeur du deque ou 0 si vide.
     */
    public final int max() {
      if (size() == 0)
        return 0;
      // Starting from Integer.MIN_VALUE means any element, even MIN_VALUE itself, gives the right
      // result.
      int value = Integer.MIN_VALUE;
      for (int i = head; i <= tail; i++) {
        int other = items[i];
        if (other > value) {
          value = other;
        }
      }
      return value;
    }

    /**
     * Renvoie la plus petite valeur du deque.
     * 
     * @return La plus petite valeur du deque ou 0 si vide.
     */
    public final int min() {
      if (size() == 0)
        return 0;
      int value = Integer.MAX_VALUE;
      for (int i = head; i <= tail; i++) {
        int other = items[i];
        if (other < value) {
          value = other;
        }
      }
      return value;
    }

    /**
     * Returns the first value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     */
    public int first() {
      if (head <= tail)
        return items[head];
      else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Returns the last value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     */
    public int last() {
      if (head <= tail)
        return items[tail];
      else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Removes the first value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     * 
     * @return L'élément retiré s'il était le dernier de la file, sinon 0.
     * @throws ArrayIndexOutOfBoundsException
     */
    public int removeFirst() {
      // More than one element: 0 is returned, not the removed value; call first() beforehand to
      // keep it.
      if (head < tail) {
        items[head] = 0;
        head++;
        return 0;
      } else if (head == tail) {
        int value = items[tail];
        head = 0;
        tail = -1;
        return value;
      } else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Removes the last value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     * 
     * @return L'élément retiré s'il était le dernier de la file, sinon 0.
     * @throws ArrayIndexOutOfBoundsException
     */
    public int removeLast() {
      if (head < tail) {
        items[tail] = 0;
        tail--;
        return 0;
      } else if (head == tail) {
        int value = items[tail];
        head = 0;
        tail = -1;
        return value;
      } else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Renvoie une copie des éléments de la file, de la tête à la queue.
     */
    public final int[] toArray() {
      int count = size();
      int[] array = new int[count];
      System.arraycopy(this.items, head, array, 0, count);
      return array;
    }
  }

  /**
   * Classe d'une file de valeurs de type Long.
   */
  public static class LongDeque implements Cloneable {
    /** Tableau des valeurs du LongDeque */
    public long[] items;
    /** Indice de l'élément de tête */
    public int head = 0;
    /** Indice de l'élément de queue */
    public int tail = -1;
    /** Valeur de remplissage pour les éléments non renseignés du deque */
    public long fill = 0;
    
    /**
     * Constructeur de la classe {@link LongDeque} de capacité définie.<br>
     * La capacité est toujours au moins égale à {@link Deques#MIN_CAPACITY} éléments.<br>
     * Les éléments non renseignés seront initialisés avec la valeur de remplissage par défaut.
     * 
     * @param capacity Taille du buffer.
     */
    public LongDeque(int capacity) {
      // Same layout: elements live in items[head..tail], and empty means head 0, tail -1.
      this(capacity, 0L);
    }

    /**
     * Constructeur de la classe {@link LongDeque} de capacité définie.<br>
     * La capacité est toujours au moins égale à {@link Deques#MIN_CAPACITY} éléments.<br>
     * Les éléments non renseignés seront initialisés avec la valeur de remplissage indiquée.
     * 
     * @param capacity Taille du buffer.
     * @param fill La valeur de remplissage pour les éléments non affectés.
     */
    public LongDeque(int capacity, long fill) {
      // Zero or negative requests still give MIN_CAPACITY slots.
      int initialCapacity = Math.max(MIN_CAPACITY, capacity);
      this.items = new long[initialCapacity];
      this.fill = fill;
      if (fill != 0) {
        Arrays.fill(this.items, 0, items.length, fill);
      }
    }

    /**
     * Retourne la taille du Deque.
     * 
     * @return La taille d'items du Deque.
     */
    public int size() {
      return tail - head + 1;
    }

    /**
     * Insère la valeur passé en argument en queue de la file.
     * 
     * @param value La valeur à ajouter au deque.
     */
    public void addLast(long value) {
      if (tail == this.items.length - 1) {
        grow(0);
      }
      this.items[++tail] = value;
    }

    /**
     * Affecte la valeur passée en argument à la position donnée, en agrandissant le tableau si besoin.
     * 
     * @param value La valeur à insérer.
     * @param index L'indice de l'élément à modifier.
     * @throws ArrayIndexOutOfBoundsException si l'indice est négatif.
     */
    public final void setAt(long value, int index) {
      if (index < 0)
        throw new ArrayIndexOutOfBoundsException();
      else {
        int position = head + index;
        if (position >= this.items.length) {
          // Always enlarges, because length is at least 4. grow sets head to 0, so index is the
          // array position.
          grow(Math.max(index + 1, this.items.length + this.items.length / 2));
          this.items[index] = value;
          tail = index;
        } else {
          this.items[position] = value;
          if (position > tail) {
            tail = position;
          }
        }
      }
    }

    /**
     * Renvoie une copie par valeur de l'objet {@link LongDeque}.
     * 
     * @return Un clone de l'objet source via le {@link Cloneable}
     */
    public LongDeque copy() {
      try {
        LongDeque deque = (LongDeque) this.clone();
        deque.items = this.items.clone();
        return deque;
      } catch (CloneNotSupportedException e) {
        Logger.error("Impossible de cloner le tableau.", e);
        return this;
      }
    }

    /**
     * Agrandit ou compacte le tableau des éléments en ramenant la tête à l'indice 0.
     * 
     * @param capacity La nouvelle capacité du deque. Si 0, la nouvelle capacité sera le nombre d'éléments + 50%.
     */
    public final void grow(int capacity) {
      if (capacity == 0) {
        // -- Ajoute 50% au nombre d'éléments
        int currentSize = size();
        // Example: 4 elements give capacity 6; a single element left at the end gives 1, which
        // compacts in place.
        capacity = currentSize + currentSize / 2;
      }
      if (capacity > this.items.length) {
        long[] newtab = new long[capacity];
        // -- Copie les valeurs utiles du tableau
        System.arraycopy(this.items, head, newtab, 0, size());
        this.items = newtab;
      } else {
        // -- Décalage sur la tête du tableau
        System.arraycopy(this.items, head, this.items, 0, size());
      }
      tail = tail - head;
      head = 0;
      // Remplit les valeurs non fixées du tableau
      if (this.fill != 0) {
        Arrays.fill(this.items, tail + 1, this.items.length, fill);
      }
    }

    /**
     * Renvoie la valeur correspondant à l'index demandé.
     * 
     * @param index L'indice de la valeur à rechercher.
     * @return La valeur à cet indice.
     * @throws ArrayIndexOutOfBoundsException si l'index n'existe pas.
     */
    public long get(int index) {
      if (index < 0 || index >= size()) {
        throw new ArrayIndexOutOfBoundsException();
      }
      return items[head + index];
    }

    /**
     * Renvoie la plus grande valeur du deque.
     * 
     * @return La plus grande valeur du deque ou 0 si vide.
     */
    public final long max() {
      if (size() == 0)
        return 0;
      // Long.MIN_VALUE start makes an all-MIN_VALUE deque return MIN_VALUE, not 0.
      long value = Long.MIN_VALUE;
      for (int i = head; i <= tail; i++) {
        long other = items[i];
        if (other > value) {
          value = other;
        }
      }
      return value;
    }

    /**
     * Renvoie la plus petite valeur du deque.
     * 
     * @return La plus petite valeur du deque ou 0 si vide.
     */
    public final long min() {
      if (size() == 0)
        return 0;
      long value = Long.MAX_VALUE;
      for (int i = head; i <= tail; i++) {
        long other = items[i];
        if (other < value) {
          value = other;
        }
      }
      return value;
    }

    /**
     * Returns the first value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     */
    public long first() {
      if (head <= tail)
        return items[head];
      else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Returns the last value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     */
    public long last() {
      if (head <= tail)
        return items[tail];
      else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Removes the first value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     * 
     * @return L'élément retiré s'il était le dernier de la file, sinon 0.
     * @throws ArrayIndexOutOfBoundsException
     */
    public long removeFirst() {
      // More than one element: 0 is returned, not the removed value. Removing the sole element
      // returns it and resets head and tail.
      if (head < tail) {
        items[head] = 0;
        head++;
        return 0;
      } else if (head == tail) {
        long value = items[tail];
        head = 0;
        tail = -1;
        return value;
      } else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Removes the last value.
     * If the deque might be empty, call {@link #size()} first or wrap this call in a try/catch for {@link
     * ArrayIndexOutOfBoundsException}.
     * 
     * @return L'élément retiré s'il était le dernier de la file, sinon 0.
     * @throws ArrayIndexOutOfBoundsException
     */
    public long removeLast() {
      if (head < tail) {
        items[tail] = 0;
        tail--;
        return 0;
      } else if (head == tail) {
        long value = items[tail];
        head = 0;
        tail = -1;
        return value;
      } else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

    /**
     * Renvoie une copie des éléments de la file, de la tête à la queue.
     */
    public final long[] toArray() {
      int count = size();
      long[] array = new long[count];
      System.arraycopy(this.items, head, array, 0, count);
      return array;
    }
  }

}
