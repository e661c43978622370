/*
 * Supplies Room with the SQL text and parameter binding for UPDATE statements on seven entity
 * tables. Each instance handles one table and one conflict policy, chosen by the kind number given
 * at construction. Even kinds use UPDATE OR REPLACE and odd kinds use UPDATE OR ABORT. The pairs
 * are 0–1 Config, 2–3 Device, 4–5 History, 6–7 Keep, 8–9 Live and 10–11 Site; 12 and every other
 * value give Track. Room compiles the text from createQuery and then calls bind for each entity.
 * The placeholders filled in bind must therefore match, in order and count, the columns listed in
 * createQuery, and the last placeholder is always the key used in the WHERE clause.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.bean.Device;
import com.valraria.android.tv.bean.History;
import com.valraria.android.tv.bean.Keep;
import com.valraria.android.tv.bean.Live;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.bean.Track;

public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * This value is fixed for the adapter's life, and createQuery and bind branch on it in the
     * same way, so the SQL and the binding always name the same table. Values 0 to 12 pick
     * explicit branches. Anything else, including negatives and 13, falls through to the Track
     * ABORT form.
     */
    public final int kind;

    public EntityUpdateAdapter(RoomDatabase roomDatabase, int i) {
        // Room's base class keeps the database to compile and run the statement; kind is not
        // range-checked here.
        super(roomDatabase);
        this.kind = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        int i = this.kind;
        if (i == 0) {
            // With REPLACE, SQLite deletes any existing row whose unique value would clash with
            // the updated row, so the update goes through. Config uses ten placeholders: nine SET
            // columns plus the id in WHERE.
            return "UPDATE OR REPLACE `Config` SET `id` = ?,`type` = ?,`time` = ?,`url` = ?,`json` = ?,`name` = ?,`logo` = ?,`home` = ?,`parse` = ? WHERE `id` = ?";
        }
        if (i == 1) {
            // With ABORT, a constraint clash fails this statement, undoes its changes and surfaces
            // to the caller as an exception.
            return "UPDATE OR ABORT `Config` SET `id` = ?,`type` = ?,`time` = ?,`url` = ?,`json` = ?,`name` = ?,`logo` = ?,`home` = ?,`parse` = ? WHERE `id` = ?";
        }
        if (i == 2) {
            // Device uses six placeholders: five SET columns plus the id in WHERE.
            return "UPDATE OR REPLACE `Device` SET `id` = ?,`uuid` = ?,`name` = ?,`ip` = ?,`type` = ? WHERE `id` = ?";
        }
        if (i == 3) {
            return "UPDATE OR ABORT `Device` SET `id` = ?,`uuid` = ?,`name` = ?,`ip` = ?,`type` = ? WHERE `id` = ?";
        }
        if (i == 4) {
            // History uses eighteen placeholders: seventeen SET columns plus the key in WHERE. The
            // key therefore sits at both position 1 and position 18.
            return "UPDATE OR REPLACE `History` SET `key` = ?,`vodPic` = ?,`vodName` = ?,`vodFlag` = ?,`vodRemarks` = ?,`episodeUrl` = ?,`revSort` = ?,`revPlay` = ?,`createTime` = ?,`opening` = ?,`ending` = ?,`position` = ?,`duration` = ?,`speed` = ?,`player` = ?,`scale` = ?,`cid` = ? WHERE `key` = ?";
        }
        if (i == 5) {
            return "UPDATE OR ABORT `History` SET `key` = ?,`vodPic` = ?,`vodName` = ?,`vodFlag` = ?,`vodRemarks` = ?,`episodeUrl` = ?,`revSort` = ?,`revPlay` = ?,`createTime` = ?,`opening` = ?,`ending` = ?,`position` = ?,`duration` = ?,`speed` = ?,`player` = ?,`scale` = ?,`cid` = ? WHERE `key` = ?";
        }
        if (i == 6) {
            return "UPDATE OR REPLACE `Keep` SET `key` = ?,`siteName` = ?,`vodName` = ?,`vodPic` = ?,`createTime` = ?,`type` = ?,`cid` = ? WHERE `key` = ?";
        }
        if (i == 7) {
            return "UPDATE OR ABORT `Keep` SET `key` = ?,`siteName` = ?,`vodName` = ?,`vodPic` = ?,`createTime` = ?,`type` = ?,`cid` = ? WHERE `key` = ?";
        }
        if (i == 8) {
            // Live is matched by name rather than by a numeric id, with four placeholders.
            return "UPDATE OR REPLACE `Live` SET `name` = ?,`boot` = ?,`pass` = ? WHERE `name` = ?";
        }
        if (i == 9) {
            return "UPDATE OR ABORT `Live` SET `name` = ?,`boot` = ?,`pass` = ? WHERE `name` = ?";
        }
        if (i == 10) {
            // Site is matched by key, with four placeholders; searchable and changeable are the
            // only other columns.
            return "UPDATE OR REPLACE `Site` SET `key` = ?,`searchable` = ?,`changeable` = ? WHERE `key` = ?";
        }
        if (i == 11) {
            return "UPDATE OR ABORT `Site` SET `key` = ?,`searchable` = ?,`changeable` = ? WHERE `key` = ?";
        }
        if (i == 12) {
            // Every identifier is back-quoted, which lets `group`, an SQL keyword, serve as a
            // column name.
            return "UPDATE OR REPLACE `Track` SET `id` = ?,`type` = ?,`group` = ?,`track` = ?,`player` = ?,`key` = ?,`name` = ?,`selected` = ?,`adaptive` = ? WHERE `id` = ?";
        }
        // This is reached for kind 13 and for any value not matched above.
        return "UPDATE OR ABORT `Track` SET `id` = ?,`type` = ?,`group` = ?,`track` = ?,`player` = ?,`key` = ?,`name` = ?,`selected` = ?,`adaptive` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        int i = this.kind;
        if (i == 0) {
            Config config = (Config) obj;
            // Id, type and time are bound as integers with no null branch.
            supportSQLiteStatement.bindLong(1, config.getId());
            supportSQLiteStatement.bindLong(2, config.getType());
            supportSQLiteStatement.bindLong(3, config.getTime());
            // Each nullable text column goes through bindNull when it is null, because the Android
            // statement's bindString does not accept a null value.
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
            // Position 10 is the WHERE id, and it repeats position 1, so the row is matched by the
            // id it already has. Example: a Config with id 7 binds 7 at 1 and at 10, so row 7 is
            // rewritten and keeps id 7.
            supportSQLiteStatement.bindLong(10, config.getId());
            return;
        }
        if (i == 1) {
            // The binding is identical to kind 0; only the conflict clause in the SQL differs.
            Config config2 = (Config) obj;
            supportSQLiteStatement.bindLong(1, config2.getId());
            supportSQLiteStatement.bindLong(2, config2.getType());
            supportSQLiteStatement.bindLong(3, config2.getTime());
            if (config2.getUrl() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, config2.getUrl());
            }
            if (config2.getJson() == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, config2.getJson());
            }
            if (config2.getName() == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindString(6, config2.getName());
            }
            if (config2.getLogo() == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindString(7, config2.getLogo());
            }
            if (config2.getHome() == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindString(8, config2.getHome());
            }
            if (config2.getParse() == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindString(9, config2.getParse());
            }
            supportSQLiteStatement.bindLong(10, config2.getId());
            return;
        }
        if (i == 2) {
            Device device = (Device) obj;
            // The Device id is a boxed Integer, so null is checked first and a present value is
            // widened to long through intValue.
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
            // Type is bound directly, with no null branch.
            supportSQLiteStatement.bindLong(5, device.getType());
            // A null id binds NULL into the WHERE clause. In SQL, id = NULL is never true, so no
            // row is updated.
            if (device.getId() == null) {
                supportSQLiteStatement.bindNull(6);
                return;
            } else {
                supportSQLiteStatement.bindLong(6, device.getId().intValue());
                return;
            }
        }
        if (i == 3) {
            // Same binding as kind 2, paired with the ABORT query.
            Device device2 = (Device) obj;
            if (device2.getId() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindLong(1, device2.getId().intValue());
            }
            if (device2.getUuid() == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, device2.getUuid());
            }
            if (device2.getName() == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, device2.getName());
            }
            if (device2.getIp() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, device2.getIp());
            }
            supportSQLiteStatement.bindLong(5, device2.getType());
            if (device2.getId() == null) {
                supportSQLiteStatement.bindNull(6);
                return;
            } else {
                supportSQLiteStatement.bindLong(6, device2.getId().intValue());
                return;
            }
        }
        if (i == 4) {
            History history = (History) obj;
            // The key is bound first as a SET value and again at 18 as the WHERE match.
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
            // Booleans are stored as integers, 1 for true and 0 for false.
            supportSQLiteStatement.bindLong(7, history.isRevSort() ? 1L : 0L);
            supportSQLiteStatement.bindLong(8, history.isRevPlay() ? 1L : 0L);
            supportSQLiteStatement.bindLong(9, history.getCreateTime());
            supportSQLiteStatement.bindLong(10, history.getOpening());
            supportSQLiteStatement.bindLong(11, history.getEnding());
            supportSQLiteStatement.bindLong(12, history.getPosition());
            supportSQLiteStatement.bindLong(13, history.getDuration());
            // Speed is the only column bound as a floating-point value.
            supportSQLiteStatement.bindDouble(14, history.getSpeed());
            supportSQLiteStatement.bindLong(15, history.getPlayer());
            supportSQLiteStatement.bindLong(16, history.getScale());
            supportSQLiteStatement.bindLong(17, history.getCid());
            // A null key makes the WHERE clause match nothing, just as with Device.
            if (history.getKey() == null) {
                supportSQLiteStatement.bindNull(18);
                return;
            } else {
                supportSQLiteStatement.bindString(18, history.getKey());
                return;
            }
        }
        if (i == 5) {
            // Same binding as kind 4, paired with the ABORT query.
            History history2 = (History) obj;
            if (history2.getKey() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, history2.getKey());
            }
            if (history2.getVodPic() == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, history2.getVodPic());
            }
            if (history2.getVodName() == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, history2.getVodName());
            }
            if (history2.getVodFlag() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, history2.getVodFlag());
            }
            if (history2.getVodRemarks() == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, history2.getVodRemarks());
            }
            if (history2.getEpisodeUrl() == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindString(6, history2.getEpisodeUrl());
            }
            supportSQLiteStatement.bindLong(7, history2.isRevSort() ? 1L : 0L);
            supportSQLiteStatement.bindLong(8, history2.isRevPlay() ? 1L : 0L);
            supportSQLiteStatement.bindLong(9, history2.getCreateTime());
            supportSQLiteStatement.bindLong(10, history2.getOpening());
            supportSQLiteStatement.bindLong(11, history2.getEnding());
            supportSQLiteStatement.bindLong(12, history2.getPosition());
            supportSQLiteStatement.bindLong(13, history2.getDuration());
            supportSQLiteStatement.bindDouble(14, history2.getSpeed());
            supportSQLiteStatement.bindLong(15, history2.getPlayer());
            supportSQLiteStatement.bindLong(16, history2.getScale());
            supportSQLiteStatement.bindLong(17, history2.getCid());
            if (history2.getKey() == null) {
                supportSQLiteStatement.bindNull(18);
                return;
            } else {
                supportSQLiteStatement.bindString(18, history2.getKey());
                return;
            }
        }
        if (i == 6) {
            // The four text columns are null-checked. CreateTime, type and cid at positions 5 to 7
            // are bound as integers without checks.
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
            // Position 8 is the WHERE key, which repeats position 1.
            if (keep.getKey() == null) {
                supportSQLiteStatement.bindNull(8);
                return;
            } else {
                supportSQLiteStatement.bindString(8, keep.getKey());
                return;
            }
        }
        if (i == 7) {
            // Same binding as kind 6, paired with the ABORT query.
            Keep keep2 = (Keep) obj;
            if (keep2.getKey() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, keep2.getKey());
            }
            if (keep2.getSiteName() == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, keep2.getSiteName());
            }
            if (keep2.getVodName() == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, keep2.getVodName());
            }
            if (keep2.getVodPic() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, keep2.getVodPic());
            }
            supportSQLiteStatement.bindLong(5, keep2.getCreateTime());
            supportSQLiteStatement.bindLong(6, keep2.getType());
            supportSQLiteStatement.bindLong(7, keep2.getCid());
            if (keep2.getKey() == null) {
                supportSQLiteStatement.bindNull(8);
                return;
            } else {
                supportSQLiteStatement.bindString(8, keep2.getKey());
                return;
            }
        }
        if (i == 8) {
            // Name is both the first SET value and the WHERE match at position 4. Boot and pass
            // are stored as 1 or 0.
            Live live = (Live) obj;
            if (live.getName() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, live.getName());
            }
            supportSQLiteStatement.bindLong(2, live.isBoot() ? 1L : 0L);
            supportSQLiteStatement.bindLong(3, live.isPass() ? 1L : 0L);
            if (live.getName() == null) {
                supportSQLiteStatement.bindNull(4);
                return;
            } else {
                supportSQLiteStatement.bindString(4, live.getName());
                return;
            }
        }
        if (i == 9) {
            // Same binding as kind 8, paired with the ABORT query.
            Live live2 = (Live) obj;
            if (live2.getName() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, live2.getName());
            }
            supportSQLiteStatement.bindLong(2, live2.isBoot() ? 1L : 0L);
            supportSQLiteStatement.bindLong(3, live2.isPass() ? 1L : 0L);
            if (live2.getName() == null) {
                supportSQLiteStatement.bindNull(4);
                return;
            } else {
                supportSQLiteStatement.bindString(4, live2.getName());
                return;
            }
        }
        if (i == 10) {
            Site site = (Site) obj;
            if (site.getKey() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, site.getKey());
            }
            // Searchable and changeable are boxed Integers. A null stores SQL NULL; otherwise the
            // int value is stored.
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
            // Key is repeated at position 4 for the WHERE clause.
            if (site.getKey() == null) {
                supportSQLiteStatement.bindNull(4);
                return;
            } else {
                supportSQLiteStatement.bindString(4, site.getKey());
                return;
            }
        }
        if (i == 11) {
            // Same binding as kind 10, paired with the ABORT query.
            Site site2 = (Site) obj;
            if (site2.getKey() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, site2.getKey());
            }
            if (site2.getSearchable() == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindLong(2, site2.getSearchable().intValue());
            }
            if (site2.getChangeable() == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindLong(3, site2.getChangeable().intValue());
            }
            if (site2.getKey() == null) {
                supportSQLiteStatement.bindNull(4);
                return;
            } else {
                supportSQLiteStatement.bindString(4, site2.getKey());
                return;
            }
        }
        if (i == 12) {
            Track track = (Track) obj;
            // Id, type, group, track and player are bound as integers with no null branch. Only
            // key and name are null-checked.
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
            // Selected and adaptive are stored as 1 or 0.
            supportSQLiteStatement.bindLong(8, track.isSelected() ? 1L : 0L);
            supportSQLiteStatement.bindLong(9, track.isAdaptive() ? 1L : 0L);
            // Id is repeated at position 10 for the WHERE clause.
            supportSQLiteStatement.bindLong(10, track.getId());
            return;
        }
        // This fallback pairs with the final return in createQuery. It binds any kind above 12, or
        // any negative kind, as a Track.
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
        supportSQLiteStatement.bindLong(8, track2.isSelected() ? 1L : 0L);
        supportSQLiteStatement.bindLong(9, track2.isAdaptive() ? 1L : 0L);
        supportSQLiteStatement.bindLong(10, track2.getId());
    }
}
