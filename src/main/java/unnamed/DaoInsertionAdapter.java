/*
 * Binds the fields of seven Room entity types into prepared INSERT statements. The kind value
 * chosen at construction decides both the table createQuery targets and how bind fills its
 * placeholders. Room prepares the statement from createQuery and then calls bind for each entity,
 * so the placeholder order in each query string must match the 1-based indexes bound for that
 * kind. Nullable strings and boxed numbers become SQL NULL and booleans become 0 or 1. Every kind
 * uses INSERT OR IGNORE except the fallback, which writes Track rows with INSERT OR REPLACE.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.bean.Device;
import com.valraria.android.tv.bean.History;
import com.valraria.android.tv.bean.Keep;
import com.valraria.android.tv.bean.Live;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.bean.Track;

public final class DaoInsertionAdapter extends EntityInsertionAdapter {
    // Selects the entity type this adapter inserts
    public final int kind;

    /**
     * The kind is final, so createQuery and bind always agree for one adapter. Values 0 to 6 pick
     * Config, Device, History, Keep, Live, Site and Track, and any other value takes the Track
     * replace path.
     */
    public DaoInsertionAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    /**
     * obj must be an instance of the entity class matching kind, or the cast throws
     * ClassCastException; each case binds exactly as many positions as its query has placeholders.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Shared 0/1 scratch values for boolean columns: i starts at 1 and is cleared when a flag
        // is false, and i2 starts at 0 and is set when a flag is true. Each case returns before
        // another can run, so neither is changed twice in one call.
        int i = 1;
        int i2 = 0;
        switch (this.kind) {
            case 0:
                Config config = (Config) obj;
                // Position 1 feeds nullif(?, 0) in the query, so an id of 0 is stored as NULL
                // rather than as a literal 0, while a nonzero id is inserted as given.
                supportSQLiteStatement.bindLong(1, config.getId());
                supportSQLiteStatement.bindLong(2, config.getType());
                supportSQLiteStatement.bindLong(3, config.getTime());
                // A null string is bound as SQL NULL explicitly rather than passed to bindString;
                // the same pattern repeats for every nullable column below.
                if (config.getUrl() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, config.getUrl());
                }
                if (config.getJson() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, config.getJson());
                }
                if (config.getName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, config.getName());
                }
                if (config.getLogo() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, config.getLogo());
                }
                if (config.getHome() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, config.getHome());
                }
                if (config.getParse() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, config.getParse());
                }
                return;
            case 1:
                Device device = (Device) obj;
                // The id is a boxed Integer: null binds NULL, otherwise its int value is widened
                // to a long for bindLong.
                if (device.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, device.getId().intValue());
                }
                if (device.getUuid() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, device.getUuid());
                }
                if (device.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, device.getName());
                }
                if (device.getIp() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, device.getIp());
                }
                supportSQLiteStatement.bindLong(5, device.getType());
                return;
            case 2:
                // History binds 17 columns in the order listed in its query, from key at 1 to cid
                // at 17.
                History history = (History) obj;
                if (history.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, history.getKey());
                }
                if (history.getVodPic() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, history.getVodPic());
                }
                if (history.getVodName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, history.getVodName());
                }
                if (history.getVodFlag() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, history.getVodFlag());
                }
                if (history.getVodRemarks() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, history.getVodRemarks());
                }
                if (history.getEpisodeUrl() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, history.getEpisodeUrl());
                }
                // revSort and revPlay become 0/1 through the shared scratch values: for
                // revSort=true and revPlay=false, i2 turns 1 and is bound at 7, while i drops to 0
                // and is bound at 8.
                if (history.isRevSort()) {
                    i2 = 1;
                }
                supportSQLiteStatement.bindLong(7, i2);
                if (!history.isRevPlay()) {
                    i = 0;
                }
                supportSQLiteStatement.bindLong(8, i);
                supportSQLiteStatement.bindLong(9, history.getCreateTime());
                supportSQLiteStatement.bindLong(10, history.getOpening());
                supportSQLiteStatement.bindLong(11, history.getEnding());
                supportSQLiteStatement.bindLong(12, history.getPosition());
                supportSQLiteStatement.bindLong(13, history.getDuration());
                // speed is the one real-valued column, so it is cast to double for bindDouble.
                supportSQLiteStatement.bindDouble(14, (double) history.getSpeed());
                supportSQLiteStatement.bindLong(15, history.getPlayer());
                supportSQLiteStatement.bindLong(16, history.getScale());
                supportSQLiteStatement.bindLong(17, history.getCid());
                return;
            case 3:
                // Keep binds its four nullable strings first, then the numeric createTime, type
                // and cid at positions 5 to 7.
                Keep keep = (Keep) obj;
                if (keep.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, keep.getKey());
                }
                if (keep.getSiteName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, keep.getSiteName());
                }
                if (keep.getVodName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, keep.getVodName());
                }
                if (keep.getVodPic() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, keep.getVodPic());
                }
                supportSQLiteStatement.bindLong(5, keep.getCreateTime());
                supportSQLiteStatement.bindLong(6, keep.getType());
                supportSQLiteStatement.bindLong(7, keep.getCid());
                return;
            case 4:
                Live live = (Live) obj;
                if (live.getName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, live.getName());
                }
                // boot uses an inline ternary while pass reuses i, giving the same 0/1 encoding:
                // boot=false and pass=true bind 0 and 1.
                supportSQLiteStatement.bindLong(2, live.isBoot() ? 1 : 0);
                if (!live.isPass()) {
                    i = 0;
                }
                supportSQLiteStatement.bindLong(3, i);
                return;
            case 5:
                Site site = (Site) obj;
                if (site.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, site.getKey());
                }
                // searchable and changeable are boxed Integers, so an absent value is stored as
                // NULL and stays distinct from 0.
                if (site.getSearchable() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, site.getSearchable().intValue());
                }
                if (site.getChangeable() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, site.getChangeable().intValue());
                }
                return;
            case 6:
                Track track = (Track) obj;
                // Track's first five columns are primitives, and position 1 again goes through
                // nullif(?, 0), so id 0 is stored as NULL.
                supportSQLiteStatement.bindLong(1, track.getId());
                supportSQLiteStatement.bindLong(2, track.getType());
                supportSQLiteStatement.bindLong(3, track.getGroup());
                supportSQLiteStatement.bindLong(4, track.getTrack());
                supportSQLiteStatement.bindLong(5, track.getPlayer());
                if (track.getKey() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, track.getKey());
                }
                if (track.getName() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, track.getName());
                }
                // selected and adaptive are encoded as 0/1 at positions 8 and 9.
                supportSQLiteStatement.bindLong(8, track.isSelected() ? 1 : 0);
                if (!track.isAdaptive()) {
                    i = 0;
                }
                supportSQLiteStatement.bindLong(9, i);
                return;
            // Any kind outside 0 to 6 binds a Track exactly as case 6 does; only the SQL from
            // createQuery differs.
            default:
                Track track2 = (Track) obj;
                supportSQLiteStatement.bindLong(1, track2.getId());
                supportSQLiteStatement.bindLong(2, track2.getType());
                supportSQLiteStatement.bindLong(3, track2.getGroup());
                supportSQLiteStatement.bindLong(4, track2.getTrack());
                supportSQLiteStatement.bindLong(5, track2.getPlayer());
                if (track2.getKey() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, track2.getKey());
                }
                if (track2.getName() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, track2.getName());
                }
                supportSQLiteStatement.bindLong(8, track2.isSelected() ? 1 : 0);
                if (!track2.isAdaptive()) {
                    i = 0;
                }
                supportSQLiteStatement.bindLong(9, i);
                return;
        }
    }

    /**
     * Returns the SQL text Room prepares for this adapter; the column list of each statement fixes
     * the binding order used in bind.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR IGNORE means a row that clashes with an existing key or unique constraint is
                // skipped without raising an error.
                return "INSERT OR IGNORE INTO `Config` (`id`,`type`,`time`,`url`,`json`,`name`,`logo`,`home`,`parse`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `Device` (`id`,`uuid`,`name`,`ip`,`type`) VALUES (?,?,?,?,?)";
            case 2:
                return "INSERT OR IGNORE INTO `History` (`key`,`vodPic`,`vodName`,`vodFlag`,`vodRemarks`,`episodeUrl`,`revSort`,`revPlay`,`createTime`,`opening`,`ending`,`position`,`duration`,`speed`,`player`,`scale`,`cid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR IGNORE INTO `Keep` (`key`,`siteName`,`vodName`,`vodPic`,`createTime`,`type`,`cid`) VALUES (?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR IGNORE INTO `Live` (`name`,`boot`,`pass`) VALUES (?,?,?)";
            case 5:
                return "INSERT OR IGNORE INTO `Site` (`key`,`searchable`,`changeable`) VALUES (?,?,?)";
            case 6:
                return "INSERT OR IGNORE INTO `Track` (`id`,`type`,`group`,`track`,`player`,`key`,`name`,`selected`,`adaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                // The fallback uses OR REPLACE: when a Track clashes on a key or unique
                // constraint, the old row is deleted and this one inserted, whereas case 6 keeps
                // the existing row.
                return "INSERT OR REPLACE INTO `Track` (`id`,`type`,`group`,`track`,`player`,`key`,`name`,`selected`,`adaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }
    }
}
