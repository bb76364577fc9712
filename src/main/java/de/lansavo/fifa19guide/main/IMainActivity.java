/*
 * Callbacks into the main screen for showing an ad and storing favourites.
 */
package de.lansavo.fifa19guide.main;

import de.lansavo.fifa19guide.Types;

public interface IMainActivity {
    void onShowAdvertisement();

    boolean onAddFavorite(Types.TControlInfo controlInfo);

    boolean onRemoveFavorite(Types.TControlInfo controlInfo);
}
