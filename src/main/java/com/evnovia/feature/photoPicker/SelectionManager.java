/*
 * Tracks selected string keys in selection order and notifies listeners about each change. In
 * multi-select mode toggle adds or removes a key, refusing new keys once maxCount is reached and
 * running the exceed action instead. In single-select mode selecting a new key first reports the
 * earliest previously selected key as deselected. updateKeys applies bulk changes under the same
 * cap and reports only keys whose membership actually changed.
 */
package com.evnovia.feature.photoPicker;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class SelectionManager {
    private final ArrayList listeners;
    /**
     * LinkedHashSet keeps keys unique and in the order they were selected, which the copies and
     * the live view preserve.
     */
    private final LinkedHashSet<String> selectedKeys;
    private final boolean multiSelect;
    /**
     * Cap used by multi-select toggle and by selection in updateKeys; it starts at 10 and no
     * method of this class changes it.
     */
    private int maxCount;
    /**
     * Stays null until setExceedAction is called; toggle then refuses over-cap keys without any
     * callback.
     */
    private Function0 exceedAction;

    public SelectionManager(boolean multiSelect) {
        this.multiSelect = multiSelect;
        this.selectedKeys = new LinkedHashSet<>();
        this.listeners = new ArrayList<>();
        this.maxCount = 10;
    }

    public final void addListener(SelectionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.add(listener);
    }

    public final ArrayList<String> getSelectedKeys() {
        // Returns a new list each call, so callers may change it without affecting the selection.
        return new ArrayList<>(selectedKeys);
    }

    public final Iterable<String> getSelectedKeysView() {
        // Returns the live set itself, so it reflects later changes, and changing the selection
        // while iterating it can throw ConcurrentModificationException.
        return selectedKeys;
    }

    public final List<String> getSelectedKeyList() {
        return CollectionsKt.toList(selectedKeys);
    }

    public final void removeListener(SelectionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.remove(listener);
    }

    public final boolean toggle(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (multiSelect) {
            boolean isAlreadySelected = selectedKeys.contains(key);
            boolean newSelectionState = !isAlreadySelected;
            // Example: with 10 keys selected, toggling an eleventh runs the exceed action and
            // returns false with no listener call, while toggling one of the ten still removes it.
            if (selectedKeys.size() >= maxCount && !isAlreadySelected) {
                Function0 action = exceedAction;
                if (action != null) {
                    if (action == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onExceedAction");
                        action = null;
                    }
                    action.invoke();
                }
                return false;
            }

            if (!isAlreadySelected) {
                selectedKeys.add(key);
            } else {
                selectedKeys.remove(key);
            }

            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                SelectionListener listener = (SelectionListener) iterator.next();
                // newSelectionState is true for an add and false for a removal, matching what was
                // just done to the set.
                listener.onSelectionChanged(key, newSelectionState);
            }
        } else {
            boolean isAlreadySelected = selectedKeys.contains(key);
            boolean newSelectionState = !isAlreadySelected;

            if (!isAlreadySelected) {
                // The earliest selected key is reported deselected before the new key is reported
                // selected below.
                String currentKey = CollectionsKt.firstOrNull(selectedKeys);
                if (currentKey != null) {
                    selectedKeys.clear();

                    Iterator iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SelectionListener listener = (SelectionListener) iterator.next();
                        listener.onSelectionChanged(currentKey, false);
                    }
                }
                selectedKeys.add(key);
            } else {
                selectedKeys.remove(key);
            }

            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                SelectionListener listener = (SelectionListener) iterator.next();
                listener.onSelectionChanged(key, newSelectionState);
            }
        }

        // Only the multi-select cap path returns false; single-select never refuses a key.
        return true;
    }

    public final void updateKeys(Iterable<String> keys, boolean select) {
        boolean changed;
        Intrinsics.checkNotNullParameter(keys, "keys");
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();

            if (select) {
                // Example: with 9 keys selected and [a, b] passed, neither already present, a is
                // added and reported, then b is skipped because the count is now 10.
                changed = selectedKeys.size() < maxCount;
                if (changed) {
                    changed = selectedKeys.add(key);
                }
            } else {
                // remove returns false for absent keys and add returns false for keys already
                // present, so neither case is reported.
                changed = selectedKeys.remove(key);
            }

            if (changed) {
                Iterator listenerIterator = listeners.iterator();
                while (listenerIterator.hasNext()) {
                    SelectionListener listener = (SelectionListener) listenerIterator.next();
                    listener.onSelectionChanged(key, select);
                }
            }
        }
    }

    public final void setExceedAction(Function0 action) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.exceedAction = action;
    }

    public final int getSelectedCount() {
        return this.selectedKeys.size();
    }

    public interface SelectionListener {
        void onSelectionChanged(String key, boolean selected);
    }
}
