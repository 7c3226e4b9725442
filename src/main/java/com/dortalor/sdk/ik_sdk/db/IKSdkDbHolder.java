/*
 * Stores and loads ad and billing configuration in one Room database by implementing the
 * IKSdkDbDAO interface with hand-written Room calls. Delete methods run a clear statement inside a
 * transaction, then release the statement. Read methods run a SELECT * query and map cursor
 * columns into a DTO. Insert methods hand a DTO, or a list of DTOs, to an insert adapter inside a
 * transaction. Columns that hold lists or nested adapter objects are read as strings and turned
 * back into objects through the converter fields. Every method calls Room's
 * assertNotSuspendingTransaction first and blocks the calling thread until the database work is
 * done.
 */
package com.dortalor.sdk.ik_sdk.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.converter.IKAdapterDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkCustomNCLConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdInterDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdOpenDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdRewardDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdWidgetDetailDtoConverter;
import com.dortalor.android.sdk.data.db.IKSdkDbDAO;
import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDetailDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto;
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail;

import java.util.ArrayList;
import java.util.List;


/** Room DAO implementation: inserts go through insert adapters, deletes through shared clear statements. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IKSdkDbHolder implements IKSdkDbDAO {

    // Room database that every query, statement and transaction in this class runs against. The
    // constructor passes this same instance to each insert adapter and clear statement, so the
    // transactions begun and ended here are opened on the database those helpers were built with.
    public final IKSdkRoomDB_Impl database;

    // Insert adapter for billing rows, used only by insertAllUserBilling through its Iterable
    // overload. It is one of two adapters built from the database alone, without a reference to
    // this holder.
    public final UserBillingInsertAdapter userBillingInserter;

    // Insert adapter used only by insertOther. getOtherDto reads the same backup-ad data back from
    // ik_sdk_backup_config.
    public final BackupAdInsertAdapter backupAdInserter;

    // Insert adapter used only by insertIKGkAdDto. Its row is read back by getIKGkAdDto from
    // ik_sdk_gk.
    public final GkAdInsertAdapter gkAdInserter;

    // Insert adapter shared by insertOpenDefault (single DTO) and insertAllOpenDefault (Iterable
    // of DTOs). Both methods write the data that getOpenDefaultDto and getAllOpenDefault read from
    // ik_sdk_data_o_lc.
    public final DataOpLocalInsertAdapter openDefaultInserter;

    // Typed InterConfigInsertAdapter2, and used only by insertSDKInter. The similarly named
    // configInterInserter, typed InterConfigInsertAdapter, serves insertConfigInter, so keep the
    // two apart when editing either insert path.
    public final InterConfigInsertAdapter2 interInserter;

    // Insert adapter used only by insertSDKOpen. getSDKOpen reads the data back from
    // ik_sdk_open_config.
    public final OpenConfigInsertAdapter openInserter;

    // Insert adapter used only by insertSDKNative. getSDKNative reads the data back from
    // ik_sdk_native_config.
    public final NativeConfigInsertAdapter nativeInserter;

    // Insert adapter used only by insertSDKBanner. getSDKBanner reads the data back from
    // ik_sdk_banner_config.
    public final BannerConfigInsertAdapter bannerInserter;

    // Typed RewardConfigInsertAdapter2, and used only by insertSDKReward. The prod reward config
    // goes through configRewardInserter instead.
    public final RewardConfigInsertAdapter2 rewardInserter;

    // Insert adapter used only by insertSDKFirstAd. Like userBillingInserter, it is built from the
    // database alone.
    public final FirstAdInsertAdapter firstAdInserter;

    // Insert adapter used only by insertConfigOpen. getConfigOpen reads the data back from
    // ik_prod_open_config.
    public final ProdOpenConfigInsertAdapter configOpenInserter;

    // Insert adapter used only by insertConfigReward. getConfigReward reads the data back from
    // ik_prod_reward_config.
    public final ProdRewardConfigInsertAdapter configRewardInserter;

    // Typed InterConfigInsertAdapter, without the 2, yet it is the one insertConfigInter uses.
    // getConfigInter reads its data back from ik_prod_inter_config.
    public final InterConfigInsertAdapter configInterInserter;

    // Insert adapter used only by insertConfigWidget. getConfigWidget reads the data back from
    // ik_prod_widget_config.
    public final WidgetConfigInsertAdapter configWidgetInserter;

    // Insert adapter used only by insertConfigNCL. getConfigNCL reads the data back from
    // ik_sdk_custom_ncl_config.
    public final CustomNclInsertAdapter configNclInserter;

    // Insert adapter used only by insertSDKBannerInline. getSDKBannerInline reads the data back
    // from ik_sdk_banner_inline_config.
    public final BannerInlineInsertAdapter bannerInlineInserter;

    // Insert adapter used only by insertSDKMREC. getSDKMREC reads the data back from
    // ik_sdk_mrec_config.
    public final MrecConfigInsertAdapter mrecInserter;

    // Insert adapter used only by insertSDKBannerCollapse. getSDKBannerCollapse reads the data
    // back from ik_sdk_banner_cl_config.
    public final BannerCollapseConfigInsertAdapter bannerCollapseInserter;

    // Insert adapter used only by insertSDKNativeFullScreen. getSDKNativeFullScreen reads the data
    // back from ik_sdk_native_fs_config.
    public final NativeFullScreenConfigInsertAdapter nativeFullScreenInserter;

    // Insert adapter used only by insertSDKAudioIcon. getSDKAudioIcon reads the data back from
    // ik_sdk_audio_icon.
    public final AudioIconInsertAdapter audioIconInserter;

    // Clear statement used only by deleteAllOther, the delete side of insertOther and getOtherDto.
    // Each use acquires it and hands it back through release in a finally block.
    public final ClearBackupConfigTable backupAdDeleter;

    // Clear statement used only by deleteIKGkAdDto, the delete side of the ik_sdk_gk data.
    public final ClearGkTable gkAdDeleter;

    // Clear statement used only by deleteAllUserBilling. No per-order delete exists here, so
    // billing rows are removed only all together.
    public final ClearUserBillingConfigTable userBillingDeleter;

    // ClearLcDataTable statement, used only by deleteAllDefaultOpen. It pairs with the
    // ik_sdk_data_o_lc reads in getAllOpenDefault and getOpenDefaultDto.
    public final ClearLcDataTable openDefaultDeleter;

    // Clear statement used only by deleteAllSDKInter. The prod inter config has its own statement,
    // configInterDeleter.
    public final ClearInterConfigTable interDeleter;

    // Clear statement used only by deleteAllSDKOpen. The prod open config has its own statement,
    // configOpenDeleter.
    public final ClearOpenConfigTable openDeleter;

    // Clear statement used only by deleteAllSDKNative. Native full-screen has a separate
    // statement, nativeFullScreenDeleter.
    public final ClearNativeConfigTable nativeDeleter;

    // Clear statement used only by deleteAllSDKBanner. The inline and collapse banner variants
    // each have their own statement.
    public final ClearBannerConfigTable bannerDeleter;

    // Clear statement used only by deleteAllSDKReward. The prod reward config has its own
    // statement, configRewardDeleter.
    public final ClearRewardConfigTable rewardDeleter;

    // ClearProdFirstConfigTable statement, used only by deleteAllSDKFirstAd. getSDKFirstAd reads
    // ik_prod_first_config.
    public final ClearProdFirstConfigTable firstAdDeleter;

    // Clear statement used only by deleteAllSDKConfigOpen.
    public final ClearProdOpenConfigTable configOpenDeleter;

    // Clear statement used only by deleteAllSDKConfigReward.
    public final ClearProdRewardConfigTable configRewardDeleter;

    // Clear statement used only by deleteAllSDKConfigInter.
    public final ClearProdInterConfigTable configInterDeleter;

    // Clear statement used only by deleteAllSDKConfigWidget.
    public final ClearProdWidgetConfigTable configWidgetDeleter;

    // Clear statement used only by deleteAllSDKConfigNCL.
    public final ClearCustomNclConfigTable configNclDeleter;

    // Clear statement used only by deleteAllSDKBannerInline.
    public final ClearBannerInlineConfigTable bannerInlineDeleter;

    // Clear statement used only by deleteAllSDKMREC.
    public final ClearMrecConfigTable mrecDeleter;

    // ClearBannerClConfigTable statement, used only by deleteAllSDKBannerCollapse. The read side
    // uses table ik_sdk_banner_cl_config.
    public final ClearBannerClConfigTable bannerCollapseDeleter;

    // ClearNativeFsConfigTable statement, used only by deleteAllSDKNativeFullScreen. The read side
    // uses table ik_sdk_native_fs_config.
    public final ClearNativeFsConfigTable nativeFullScreenDeleter;

    // Clear statement used only by deleteAllSDKAudioIcon.
    public final ClearAudioIconTable audioIconDeleter;

    // Converter with the widest use in this class. toList turns the adapters column into a list in
    // getAllOpenDefault, getOpenDefaultDto and the ad config getters. toObject turns each
    // per-format column of getIKGkAdDto and getOtherDto into one IKAdapterDto. Changing its string
    // format affects every one of those reads.
    public final IKAdapterDtoConverter adapterConverter = new IKAdapterDtoConverter();

    // Used only by getConfigOpen, to turn the data column into a list of IKSdkProdOpenDetailDto.
    public final IKSdkProdOpenDetailDtoConverter openDetailConverter = new IKSdkProdOpenDetailDtoConverter();

    // Used only by getConfigReward, to turn the data column into a list of
    // IKSdkProdRewardDetailDto.
    public final IKSdkProdRewardDetailDtoConverter rewardDetailConverter = new IKSdkProdRewardDetailDtoConverter();

    // Used only by getConfigInter, to turn the data column into a list of IKSdkProdInterDetailDto.
    public final IKSdkProdInterDetailDtoConverter interDetailConverter = new IKSdkProdInterDetailDtoConverter();

    // Used only by getConfigWidget, to turn the data column into a list of
    // IKSdkProdWidgetDetailDto.
    public final IKSdkProdWidgetDetailDtoConverter widgetDetailConverter = new IKSdkProdWidgetDetailDtoConverter();

    // Used only by getConfigNCL, to turn the data column into a list of IKSdkCustomNCLDetailDto.
    public final IKSdkCustomNCLConverter customNclConverter = new IKSdkCustomNCLConverter();

    // Java runs the converter field initializers above before this body, so the converters are
    // already set when this holder is passed as `this` to the adapters below. Eighteen of the
    // twenty insert adapters take both this holder and the database. UserBillingInsertAdapter and
    // FirstAdInsertAdapter take only the database. Every clear statement takes only the database.
    public IKSdkDbHolder(IKSdkRoomDB_Impl database) {
        this.database = database;
        this.userBillingInserter = new UserBillingInsertAdapter(database);
        this.backupAdInserter = new BackupAdInsertAdapter(this, database);
        this.gkAdInserter = new GkAdInsertAdapter(this, database);
        this.openDefaultInserter = new DataOpLocalInsertAdapter(this, database);
        this.interInserter = new InterConfigInsertAdapter2(this, database);
        this.openInserter = new OpenConfigInsertAdapter(this, database);
        this.nativeInserter = new NativeConfigInsertAdapter(this, database);
        this.bannerInserter = new BannerConfigInsertAdapter(this, database);
        this.rewardInserter = new RewardConfigInsertAdapter2(this, database);
        this.firstAdInserter = new FirstAdInsertAdapter(database);
        this.configOpenInserter = new ProdOpenConfigInsertAdapter(this, database);
        this.configRewardInserter = new ProdRewardConfigInsertAdapter(this, database);
        this.configInterInserter = new InterConfigInsertAdapter(this, database);
        this.configWidgetInserter = new WidgetConfigInsertAdapter(this, database);
        this.configNclInserter = new CustomNclInsertAdapter(this, database);
        this.bannerInlineInserter = new BannerInlineInsertAdapter(this, database);
        this.mrecInserter = new MrecConfigInsertAdapter(this, database);
        this.bannerCollapseInserter = new BannerCollapseConfigInsertAdapter(this, database);
        this.nativeFullScreenInserter = new NativeFullScreenConfigInsertAdapter(this, database);
        this.audioIconInserter = new AudioIconInsertAdapter(this, database);
        this.backupAdDeleter = new ClearBackupConfigTable(database);
        this.gkAdDeleter = new ClearGkTable(database);
        this.userBillingDeleter = new ClearUserBillingConfigTable(database);
        this.openDefaultDeleter = new ClearLcDataTable(database);
        this.interDeleter = new ClearInterConfigTable(database);
        this.openDeleter = new ClearOpenConfigTable(database);
        this.nativeDeleter = new ClearNativeConfigTable(database);
        this.bannerDeleter = new ClearBannerConfigTable(database);
        this.rewardDeleter = new ClearRewardConfigTable(database);
        this.firstAdDeleter = new ClearProdFirstConfigTable(database);
        this.configOpenDeleter = new ClearProdOpenConfigTable(database);
        this.configRewardDeleter = new ClearProdRewardConfigTable(database);
        this.configInterDeleter = new ClearProdInterConfigTable(database);
        this.configWidgetDeleter = new ClearProdWidgetConfigTable(database);
        this.configNclDeleter = new ClearCustomNclConfigTable(database);
        this.bannerInlineDeleter = new ClearBannerInlineConfigTable(database);
        this.mrecDeleter = new ClearMrecConfigTable(database);
        this.bannerCollapseDeleter = new ClearBannerClConfigTable(database);
        this.nativeFullScreenDeleter = new ClearNativeFsConfigTable(database);
        this.audioIconDeleter = new ClearAudioIconTable(database);
    }

    // Runs the ClearLcDataTable statement in its own transaction. This is the delete counterpart
    // of insertOpenDefault and insertAllOpenDefault. Every other delete method in this class
    // repeats these steps exactly with a different clear statement, so a change to the pattern
    // here should be made to all of them.
    @Override
    public void deleteAllDefaultOpen() {
        // Checked before anything is acquired, so a call made from inside a suspending Room
        // transaction throws here and leaves nothing to release.
        database.assertNotSuspendingTransaction();
        // Acquired outside both try blocks. If acquire throws, there is nothing to hand back; once
        // it returns, the outer finally always releases the statement.
        SupportSQLiteStatement _stmt = openDefaultDeleter.acquire();
        try {
            // If beginTransaction throws, the inner try is never entered, so endTransaction is not
            // called for a transaction that never started. The outer finally still releases the
            // statement.
            database.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows affected. That count is
                // discarded, so a caller cannot tell an already empty table from one that was just
                // cleared.
                _stmt.executeUpdateDelete();
                // Reached only if the delete returned normally. An exception from
                // executeUpdateDelete skips this line, and endTransaction then rolls the delete
                // back.
                database.setTransactionSuccessful();
            } finally {
                // Commits if setTransactionSuccessful ran and rolls back otherwise. It sits in a
                // finally so a failed delete cannot leave the database inside an open transaction.
                database.endTransaction();
            }
        } finally {
            // Runs after endTransaction on every path, including failures, and hands the statement
            // back to openDefaultDeleter so the next call can acquire it.
            openDefaultDeleter.release(_stmt);
        }
    }

    // Despite the name, this is the delete side of insertOther and getOtherDto, which handle the
    // backup-ad data in ik_sdk_backup_config. It follows the same acquire, transaction and release
    // steps as deleteAllDefaultOpen, using backupAdDeleter.
    @Override
    public void deleteAllOther() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = backupAdDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            backupAdDeleter.release(_stmt);
        }
    }

    // Runs audioIconDeleter with the same acquire, transaction and release steps as
    // deleteAllDefaultOpen. It pairs with getSDKAudioIcon, which reads ik_sdk_audio_icon, and with
    // insertSDKAudioIcon.
    @Override
    public void deleteAllSDKAudioIcon() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = audioIconDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            audioIconDeleter.release(_stmt);
        }
    }

    // Runs bannerDeleter with the same steps as deleteAllDefaultOpen. It pairs with getSDKBanner
    // on ik_sdk_banner_config. The inline and collapse banner data are cleared by their own
    // methods, not by this one.
    @Override
    public void deleteAllSDKBanner() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = bannerDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            bannerDeleter.release(_stmt);
        }
    }

    // Runs bannerCollapseDeleter with the same steps as deleteAllDefaultOpen. It pairs with
    // getSDKBannerCollapse on ik_sdk_banner_cl_config and with insertSDKBannerCollapse.
    @Override
    public void deleteAllSDKBannerCollapse() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = bannerCollapseDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            bannerCollapseDeleter.release(_stmt);
        }
    }

    // Runs bannerInlineDeleter with the same steps as deleteAllDefaultOpen. It pairs with
    // getSDKBannerInline on ik_sdk_banner_inline_config and with insertSDKBannerInline.
    @Override
    public void deleteAllSDKBannerInline() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = bannerInlineDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            bannerInlineDeleter.release(_stmt);
        }
    }

    // Runs configInterDeleter with the same steps as deleteAllDefaultOpen. This clears the prod
    // inter config that getConfigInter reads from ik_prod_inter_config. The SDK inter config is
    // cleared separately by deleteAllSDKInter.
    @Override
    public void deleteAllSDKConfigInter() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = configInterDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            configInterDeleter.release(_stmt);
        }
    }

    // Runs configNclDeleter with the same steps as deleteAllDefaultOpen. It pairs with
    // getConfigNCL on ik_sdk_custom_ncl_config and with insertConfigNCL.
    @Override
    public void deleteAllSDKConfigNCL() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = configNclDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            configNclDeleter.release(_stmt);
        }
    }

    // Runs configOpenDeleter with the same steps as deleteAllDefaultOpen. This clears the prod
    // open config read by getConfigOpen from ik_prod_open_config, not the SDK open config.
    @Override
    public void deleteAllSDKConfigOpen() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = configOpenDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            configOpenDeleter.release(_stmt);
        }
    }

    // Runs configRewardDeleter with the same steps as deleteAllDefaultOpen. This clears the prod
    // reward config read by getConfigReward from ik_prod_reward_config, not the SDK reward config.
    @Override
    public void deleteAllSDKConfigReward() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = configRewardDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            configRewardDeleter.release(_stmt);
        }
    }

    // Runs configWidgetDeleter with the same steps as deleteAllDefaultOpen. It pairs with
    // getConfigWidget on ik_prod_widget_config and with insertConfigWidget.
    @Override
    public void deleteAllSDKConfigWidget() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = configWidgetDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            configWidgetDeleter.release(_stmt);
        }
    }

    // Runs firstAdDeleter with the same steps as deleteAllDefaultOpen. It pairs with
    // getSDKFirstAd, which reads ik_prod_first_config, and with insertSDKFirstAd.
    @Override
    public void deleteAllSDKFirstAd() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = firstAdDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            firstAdDeleter.release(_stmt);
        }
    }

    // Runs interDeleter with the same steps as deleteAllDefaultOpen. It pairs with getSDKInter on
    // ik_sdk_inter_config and with insertSDKInter. The prod inter config has its own delete,
    // deleteAllSDKConfigInter.
    @Override
    public void deleteAllSDKInter() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = interDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            interDeleter.release(_stmt);
        }
    }

    // Runs mrecDeleter with the same steps as deleteAllDefaultOpen. It pairs with getSDKMREC on
    // ik_sdk_mrec_config and with insertSDKMREC.
    @Override
    public void deleteAllSDKMREC() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = mrecDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            mrecDeleter.release(_stmt);
        }
    }

    // Runs nativeDeleter with the same steps as deleteAllDefaultOpen. It pairs with getSDKNative
    // on ik_sdk_native_config. Native full-screen data is cleared by deleteAllSDKNativeFullScreen.
    @Override
    public void deleteAllSDKNative() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = nativeDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            nativeDeleter.release(_stmt);
        }
    }

    // Runs nativeFullScreenDeleter with the same steps as deleteAllDefaultOpen. It pairs with
    // getSDKNativeFullScreen on ik_sdk_native_fs_config and with insertSDKNativeFullScreen.
    @Override
    public void deleteAllSDKNativeFullScreen() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = nativeFullScreenDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            nativeFullScreenDeleter.release(_stmt);
        }
    }

    // Runs openDeleter with the same steps as deleteAllDefaultOpen. It pairs with getSDKOpen on
    // ik_sdk_open_config. This is distinct from both the prod open config and the default open
    // data.
    @Override
    public void deleteAllSDKOpen() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = openDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            openDeleter.release(_stmt);
        }
    }

    // Runs rewardDeleter with the same steps as deleteAllDefaultOpen. It pairs with getSDKReward
    // on ik_sdk_reward_config and with insertSDKReward.
    @Override
    public void deleteAllSDKReward() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = rewardDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            rewardDeleter.release(_stmt);
        }
    }

    // Runs userBillingDeleter with the same steps as deleteAllDefaultOpen. It pairs with the two
    // billing reads on ik_sdk_user_billing_config. There is no delete for a single order, so
    // callers that refresh billing data replace it all.
    @Override
    public void deleteAllUserBilling() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = userBillingDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            userBillingDeleter.release(_stmt);
        }
    }

    // Runs gkAdDeleter with the same steps as deleteAllDefaultOpen. It pairs with getIKGkAdDto on
    // ik_sdk_gk and with insertIKGkAdDto.
    @Override
    public void deleteIKGkAdDto() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = gkAdDeleter.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            gkAdDeleter.release(_stmt);
        }
    }

    // Returns every row of ik_sdk_data_o_lc as a list, in cursor order. An empty table gives an
    // empty list, never null. getOpenDefaultDto reads the same table but keeps only the first row.
    @Override
    public List<IKSdkDataOpLocalDto> getAllOpenDefault() {
        final String _sql = "SELECT * FROM ik_sdk_data_o_lc";
        // Takes a query object from Room's pool, sized for zero bind arguments. The finally below
        // returns it to the pool, so it must not be used after this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // The false flag asks DBUtil for the cursor as queried rather than a copy, and null means
        // the query cannot be cancelled. The cursor must be closed in the finally.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are resolved once, before the loop. getColumnIndexOrThrow throws if
            // the table lacks a column, so a schema missing any of these six names fails here
            // rather than returning partial DTOs.
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfValidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validDate");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            // Presized to the row count. For example, three rows give capacity 3 and three items,
            // and zero rows give an empty list.
            final List<IKSdkDataOpLocalDto> _result = new ArrayList<IKSdkDataOpLocalDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpIdAuto;
                // idAuto is read as a primitive int with no null check, unlike the Integer idAuto
                // in getIKGkAdDto and getOtherDto.
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                final String _tmpValidDate;
                if (_cursor.isNull(_cursorIndexOfValidDate)) {
                    _tmpValidDate = null;
                } else {
                    _tmpValidDate = _cursor.getString(_cursorIndexOfValidDate);
                }
                // Only idAuto and validDate go through the constructor. loadMode, maxQueue, label
                // and adapters are set afterwards, so the DTO must expose those setters for this
                // mapping to compile.
                final IKSdkDataOpLocalDto _item = new IKSdkDataOpLocalDto(_tmpIdAuto,_tmpValidDate);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _item.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    // maxQueue keeps SQL NULL as a null Integer instead of collapsing it to 0. A
                    // stored 2 becomes Integer 2, and NULL becomes null.
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _item.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.setLabel(_tmpLabel);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdapters);
                }
                final List<IKAdapterDto> _tmpAdapters;
                // The adapters column holds a string form of the adapter list. The converter turns
                // it back into a list, and a NULL column reaches the converter as a null string.
                _tmpAdapters = adapterConverter.toList(_tmp);
                _item.setAdapters(_tmpAdapters);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, on both the normal and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every billing row as order id and end date pairs. Both columns keep NULL as null
    // strings. An empty table gives an empty list. For a single order, getUserBillingDto runs the
    // same mapping with a WHERE clause.
    @Override
    public List<UserBillingDetail> getAllUserBilling() {
        final String _sql = "SELECT * FROM ik_sdk_user_billing_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Only orderId and endDate are looked up. Any other columns that SELECT * returns are
            // ignored, and a missing one of these two throws.
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final List<UserBillingDetail> _result = new ArrayList<UserBillingDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                final String _tmpEndDate;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmpEndDate = null;
                } else {
                    _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                }
                // UserBillingDetail is built entirely through its constructor. No setters are
                // involved, unlike the open-default mapping above.
                final UserBillingDetail _item = new UserBillingDetail(_tmpOrderId,_tmpEndDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the prod inter config from ik_prod_inter_config. The query has no WHERE, ORDER BY or
    // LIMIT, so if the table holds several rows, only the first the cursor yields is mapped, and
    // SQLite decides which one that is. An empty table returns null, so callers must null-check.
    @Override
    public IKSdkProdInterDto getConfigInter() {
        final String _sql = "SELECT * FROM ik_prod_inter_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final IKSdkProdInterDto _result;
            // moveToFirst returns false on an empty result, which sends control to the null branch
            // instead of reading columns from a cursor with no row.
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfData);
                }
                final List<IKSdkProdInterDetailDto> _tmpData;
                // The data column holds the detail list as a string, and interDetailConverter
                // turns it back into a list of IKSdkProdInterDetailDto.
                _tmpData = interDetailConverter.toList(_tmp);
                // All three values go through the constructor, with no setters, so the column
                // order here must match the constructor's parameter order: id, label, data.
                _result = new IKSdkProdInterDto(_tmpIdAuto,_tmpLabel,_tmpData);
            } else {
                // An empty table yields null rather than an empty DTO.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the first row of ik_sdk_custom_ncl_config, or returns null if there is none, the same
    // way getConfigInter does. The data column is decoded with customNclConverter into
    // IKSdkCustomNCLDetailDto items.
    @Override
    public IKSdkCustomNCLDto getConfigNCL() {
        final String _sql = "SELECT * FROM ik_sdk_custom_ncl_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final IKSdkCustomNCLDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfData);
                }
                final List<IKSdkCustomNCLDetailDto> _tmpData;
                // This is the only use of customNclConverter. Its output type must match
                // IKSdkCustomNCLDto's third constructor parameter.
                _tmpData = customNclConverter.toList(_tmp);
                _result = new IKSdkCustomNCLDto(_tmpIdAuto,_tmpLabel,_tmpData);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the first row of ik_prod_open_config, or returns null if there is none, the same way
    // getConfigInter does. The data column is decoded with openDetailConverter.
    @Override
    public IKSdkProdOpenDto getConfigOpen() {
        final String _sql = "SELECT * FROM ik_prod_open_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final IKSdkProdOpenDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfData);
                }
                final List<IKSdkProdOpenDetailDto> _tmpData;
                // This is the only use of openDetailConverter, which turns the stored data string
                // into a list of IKSdkProdOpenDetailDto.
                _tmpData = openDetailConverter.toList(_tmp);
                _result = new IKSdkProdOpenDto(_tmpIdAuto,_tmpLabel,_tmpData);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the first row of ik_prod_reward_config, or returns null if there is none, the same way
    // getConfigInter does. The data column is decoded with rewardDetailConverter.
    @Override
    public IKSdkProdRewardDto getConfigReward() {
        final String _sql = "SELECT * FROM ik_prod_reward_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final IKSdkProdRewardDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfData);
                }
                final List<IKSdkProdRewardDetailDto> _tmpData;
                // This is the only use of rewardDetailConverter, which turns the stored data
                // string into a list of IKSdkProdRewardDetailDto.
                _tmpData = rewardDetailConverter.toList(_tmp);
                _result = new IKSdkProdRewardDto(_tmpIdAuto,_tmpLabel,_tmpData);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the first row of ik_prod_widget_config, or returns null if there is none, the same way
    // getConfigInter does. The data column is decoded with widgetDetailConverter.
    @Override
    public IKSdkProdWidgetDto getConfigWidget() {
        final String _sql = "SELECT * FROM ik_prod_widget_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final IKSdkProdWidgetDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfData);
                }
                final List<IKSdkProdWidgetDetailDto> _tmpData;
                // This is the only use of widgetDetailConverter, which turns the stored data
                // string into a list of IKSdkProdWidgetDetailDto.
                _tmpData = widgetDetailConverter.toList(_tmp);
                _result = new IKSdkProdWidgetDto(_tmpIdAuto,_tmpLabel,_tmpData);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the first row of ik_sdk_gk, or returns null if the table is empty. The row has one
    // string column per ad format: inter, banner, nativeAd, open and reward. Each is decoded into
    // a single IKAdapterDto rather than a list. getOtherDto follows the same pattern with nine
    // format columns.
    @Override
    public IKGkAdDto getIKGkAdDto() {
        final String _sql = "SELECT * FROM ik_sdk_gk";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfInter = CursorUtil.getColumnIndexOrThrow(_cursor, "inter");
            final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
            // The column is named nativeAd even though the index variable says Native. Renaming
            // either the column or the lookup string without the other makes this lookup throw.
            final int _cursorIndexOfNative = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeAd");
            final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
            final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
            final IKGkAdDto _result;
            if (_cursor.moveToFirst()) {
                // Here idAuto is a nullable Integer with an explicit NULL check, so a NULL id
                // reaches the DTO as null instead of as a primitive.
                final Integer _tmpIdAuto;
                if (_cursor.isNull(_cursorIndexOfIdAuto)) {
                    _tmpIdAuto = null;
                } else {
                    _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                }
                final String _tmpInter;
                if (_cursor.isNull(_cursorIndexOfInter)) {
                    _tmpInter = null;
                } else {
                    _tmpInter = _cursor.getString(_cursorIndexOfInter);
                }
                final IKAdapterDto _tmpInter_1;
                // toObject, not toList, is used for each format column. Each stored string decodes
                // to one adapter, and a NULL column is passed to the converter as a null string.
                _tmpInter_1 = adapterConverter.toObject(_tmpInter);
                final String _tmpBanner;
                if (_cursor.isNull(_cursorIndexOfBanner)) {
                    _tmpBanner = null;
                } else {
                    _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
                }
                final IKAdapterDto _tmpBanner_1;
                _tmpBanner_1 = adapterConverter.toObject(_tmpBanner);
                final String _tmpNativeAd;
                if (_cursor.isNull(_cursorIndexOfNative)) {
                    _tmpNativeAd = null;
                } else {
                    _tmpNativeAd = _cursor.getString(_cursorIndexOfNative);
                }
                final IKAdapterDto _tmpNativeAd_1;
                _tmpNativeAd_1 = adapterConverter.toObject(_tmpNativeAd);
                final String _tmpOpen;
                if (_cursor.isNull(_cursorIndexOfOpen)) {
                    _tmpOpen = null;
                } else {
                    _tmpOpen = _cursor.getString(_cursorIndexOfOpen);
                }
                final IKAdapterDto _tmpOpen_1;
                _tmpOpen_1 = adapterConverter.toObject(_tmpOpen);
                final String _tmpReward;
                if (_cursor.isNull(_cursorIndexOfReward)) {
                    _tmpReward = null;
                } else {
                    _tmpReward = _cursor.getString(_cursorIndexOfReward);
                }
                final IKAdapterDto _tmpReward_1;
                _tmpReward_1 = adapterConverter.toObject(_tmpReward);
                // The argument order must match IKGkAdDto's constructor: id, then inter, banner,
                // native, open and reward adapters.
                _result = new IKGkAdDto(_tmpIdAuto,_tmpInter_1,_tmpBanner_1,_tmpNativeAd_1,_tmpOpen_1,_tmpReward_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same table and column mapping as getAllOpenDefault, but it keeps only the first row the
    // cursor yields and returns null when the table is empty. With no ORDER BY, which row comes
    // first among several is up to SQLite.
    @Override
    public IKSdkDataOpLocalDto getOpenDefaultDto() {
        final String _sql = "SELECT * FROM ik_sdk_data_o_lc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfValidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validDate");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkDataOpLocalDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                final String _tmpValidDate;
                if (_cursor.isNull(_cursorIndexOfValidDate)) {
                    _tmpValidDate = null;
                } else {
                    _tmpValidDate = _cursor.getString(_cursorIndexOfValidDate);
                }
                // The DTO is created before the remaining columns are read, and the setters below
                // fill it in. If a later read throws, the half-filled object is dropped along with
                // the exception.
                _result = new IKSdkDataOpLocalDto(_tmpIdAuto,_tmpValidDate);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdapters);
                }
                final List<IKAdapterDto> _tmpAdapters;
                _tmpAdapters = adapterConverter.toList(_tmp);
                _result.setAdapters(_tmpAdapters);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the backup-ad data that insertOther writes, from the first row of
    // ik_sdk_backup_config, or returns null if the table is empty. It extends the getIKGkAdDto
    // pattern to nine per-format columns, adding bannerInline, mrec, bannerCollapse and
    // nativeFull, each decoded into one IKAdapterDto.
    @Override
    public IKSdkBackupAdDto getOtherDto() {
        final String _sql = "SELECT * FROM ik_sdk_backup_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfInter = CursorUtil.getColumnIndexOrThrow(_cursor, "inter");
            final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
            final int _cursorIndexOfNative = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeAd");
            final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
            final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
            // The last four lookups exist only in this table. A schema without bannerInline, mrec,
            // bannerCollapse or nativeFull makes this method throw, while getIKGkAdDto would still
            // work.
            final int _cursorIndexOfBannerInline = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerInline");
            final int _cursorIndexOfMrec = CursorUtil.getColumnIndexOrThrow(_cursor, "mrec");
            final int _cursorIndexOfBannerCollapse = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerCollapse");
            final int _cursorIndexOfNativeFull = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeFull");
            final IKSdkBackupAdDto _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmpIdAuto;
                if (_cursor.isNull(_cursorIndexOfIdAuto)) {
                    _tmpIdAuto = null;
                } else {
                    _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                }
                final String _tmpInter;
                if (_cursor.isNull(_cursorIndexOfInter)) {
                    _tmpInter = null;
                } else {
                    _tmpInter = _cursor.getString(_cursorIndexOfInter);
                }
                final IKAdapterDto _tmpInter_1;
                _tmpInter_1 = adapterConverter.toObject(_tmpInter);
                final String _tmpBanner;
                if (_cursor.isNull(_cursorIndexOfBanner)) {
                    _tmpBanner = null;
                } else {
                    _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
                }
                final IKAdapterDto _tmpBanner_1;
                _tmpBanner_1 = adapterConverter.toObject(_tmpBanner);
                final String _tmpNativeAd;
                if (_cursor.isNull(_cursorIndexOfNative)) {
                    _tmpNativeAd = null;
                } else {
                    _tmpNativeAd = _cursor.getString(_cursorIndexOfNative);
                }
                final IKAdapterDto _tmpNativeAd_1;
                _tmpNativeAd_1 = adapterConverter.toObject(_tmpNativeAd);
                final String _tmpOpen;
                if (_cursor.isNull(_cursorIndexOfOpen)) {
                    _tmpOpen = null;
                } else {
                    _tmpOpen = _cursor.getString(_cursorIndexOfOpen);
                }
                final IKAdapterDto _tmpOpen_1;
                _tmpOpen_1 = adapterConverter.toObject(_tmpOpen);
                final String _tmpReward;
                if (_cursor.isNull(_cursorIndexOfReward)) {
                    _tmpReward = null;
                } else {
                    _tmpReward = _cursor.getString(_cursorIndexOfReward);
                }
                final IKAdapterDto _tmpReward_1;
                _tmpReward_1 = adapterConverter.toObject(_tmpReward);
                final String _tmpBannerInline;
                if (_cursor.isNull(_cursorIndexOfBannerInline)) {
                    _tmpBannerInline = null;
                } else {
                    _tmpBannerInline = _cursor.getString(_cursorIndexOfBannerInline);
                }
                final IKAdapterDto _tmpBannerInline_1;
                _tmpBannerInline_1 = adapterConverter.toObject(_tmpBannerInline);
                final String _tmpMrec;
                if (_cursor.isNull(_cursorIndexOfMrec)) {
                    _tmpMrec = null;
                } else {
                    _tmpMrec = _cursor.getString(_cursorIndexOfMrec);
                }
                final IKAdapterDto _tmpMrec_1;
                _tmpMrec_1 = adapterConverter.toObject(_tmpMrec);
                final String _tmpBannerCollapse;
                if (_cursor.isNull(_cursorIndexOfBannerCollapse)) {
                    _tmpBannerCollapse = null;
                } else {
                    _tmpBannerCollapse = _cursor.getString(_cursorIndexOfBannerCollapse);
                }
                final IKAdapterDto _tmpBannerCollapse_1;
                _tmpBannerCollapse_1 = adapterConverter.toObject(_tmpBannerCollapse);
                final String _tmpNativeFull;
                if (_cursor.isNull(_cursorIndexOfNativeFull)) {
                    _tmpNativeFull = null;
                } else {
                    _tmpNativeFull = _cursor.getString(_cursorIndexOfNativeFull);
                }
                final IKAdapterDto _tmpNativeFull_1;
                _tmpNativeFull_1 = adapterConverter.toObject(_tmpNativeFull);
                // All ten values go through the constructor in this order: id, inter, banner,
                // native, open, reward, bannerInline, mrec, bannerCollapse, nativeFull. Adding a
                // format column means updating both the lookups and this argument list.
                _result = new IKSdkBackupAdDto(_tmpIdAuto,_tmpInter_1,_tmpBanner_1,_tmpNativeAd_1,_tmpOpen_1,_tmpReward_1,_tmpBannerInline_1,_tmpMrec_1,_tmpBannerCollapse_1,_tmpNativeFull_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the first row of ik_sdk_audio_icon, or returns null if the table is empty. This is the
    // shared shape of the SDK ad-format reads: a primitive idAuto passed to the constructor, then
    // loadMode, maxQueue, label and a decoded adapters list applied through setters.
    @Override
    public IKSdkAudioIconDto getSDKAudioIcon() {
        final String _sql = "SELECT * FROM ik_sdk_audio_icon";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkAudioIconDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                // Unlike IKSdkDataOpLocalDto, this DTO's constructor takes only the id. There is
                // no validDate column in this table.
                _result = new IKSdkAudioIconDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdapters);
                }
                final List<IKAdapterDto> _tmpAdapters;
                // The stored adapters string is decoded with the shared adapterConverter, the same
                // call every SDK ad-format read makes.
                _tmpAdapters = adapterConverter.toList(_tmp);
                _result.setAdapters(_tmpAdapters);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the first row of ik_sdk_banner_config, or returns null if there is none. It uses the
    // same column set and setter sequence as getSDKAudioIcon and builds IKSdkBannerDto from
    // idAuto.
    @Override
    public IKSdkBannerDto getSDKBanner() {
        final String _sql = "SELECT * FROM ik_sdk_banner_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkBannerDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkBannerDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                // loadMode stays null when the column is NULL. It is applied before maxQueue,
                // label and adapters, but the setters are independent, so their order carries no
                // meaning.
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdapters);
                }
                final List<IKAdapterDto> _tmpAdapters;
                _tmpAdapters = adapterConverter.toList(_tmp);
                _result.setAdapters(_tmpAdapters);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the first row of ik_sdk_banner_cl_config, or returns null if there is none. It uses
    // the same column set and setter sequence as getSDKAudioIcon and builds IKSdkBannerCollapseDto
    // from idAuto.
    @Override
    public IKSdkBannerCollapseDto getSDKBannerCollapse() {
        final String _sql = "SELECT * FROM ik_sdk_banner_cl_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkBannerCollapseDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkBannerCollapseDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdapters);
                }
                final List<IKAdapterDto> _tmpAdapters;
                _tmpAdapters = adapterConverter.toList(_tmp);
                _result.setAdapters(_tmpAdapters);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the first row of ik_sdk_banner_inline_config, or returns null if there is none. It
    // uses the same column set and setter sequence as getSDKAudioIcon and builds
    // IKSdkBannerInlineDto from idAuto.
    @Override
    public IKSdkBannerInlineDto getSDKBannerInline() {
        final String _sql = "SELECT * FROM ik_sdk_banner_inline_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkBannerInlineDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkBannerInlineDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdapters);
                }
                final List<IKAdapterDto> _tmpAdapters;
                _tmpAdapters = adapterConverter.toList(_tmp);
                _result.setAdapters(_tmpAdapters);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the first row of ik_prod_first_config, or returns null if the table is empty. This
    // mapping converts more kinds of value than any other here: strings stay strings, the five
    // time columns become nullable Longs, and the five flag columns stored as integers become
    // nullable Booleans. The result is built in a single fourteen-argument constructor call.
    @Override
    public IKSdkFirstAdDto getSDKFirstAd() {
        final String _sql = "SELECT * FROM ik_prod_first_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfAdFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "adFormat");
            final int _cursorIndexOfAdNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "adNetwork");
            final int _cursorIndexOfBackupAdFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "backupAdFormat");
            final int _cursorIndexOfBackupAdEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "backupAdEnable");
            final int _cursorIndexOfTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOut");
            final int _cursorIndexOfTimeExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "timeExtend");
            final int _cursorIndexOfTimeReload = CursorUtil.getColumnIndexOrThrow(_cursor, "timeReload");
            final int _cursorIndexOfTimeOutSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOutSoon");
            final int _cursorIndexOfTimeOutWaitLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOutWaitLoading");
            // The lookups cover fourteen columns. A missing one throws before any row is read, so
            // adding a column to the table also requires a matching lookup and constructor
            // argument here.
            final int _cursorIndexOfEnableTimeOutWaitLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "enableTimeOutWaitLoading");
            final int _cursorIndexOfDisableAd = CursorUtil.getColumnIndexOrThrow(_cursor, "disableAd");
            final int _cursorIndexOfDisableDataLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "disableDataLocal");
            final int _cursorIndexOfEnableBid = CursorUtil.getColumnIndexOrThrow(_cursor, "enableBid");
            final IKSdkFirstAdDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                final String _tmpAdFormat;
                if (_cursor.isNull(_cursorIndexOfAdFormat)) {
                    _tmpAdFormat = null;
                } else {
                    _tmpAdFormat = _cursor.getString(_cursorIndexOfAdFormat);
                }
                final String _tmpAdNetwork;
                if (_cursor.isNull(_cursorIndexOfAdNetwork)) {
                    _tmpAdNetwork = null;
                } else {
                    _tmpAdNetwork = _cursor.getString(_cursorIndexOfAdNetwork);
                }
                final String _tmpBackupAdFormat;
                if (_cursor.isNull(_cursorIndexOfBackupAdFormat)) {
                    _tmpBackupAdFormat = null;
                } else {
                    _tmpBackupAdFormat = _cursor.getString(_cursorIndexOfBackupAdFormat);
                }
                // Each flag column is read in two steps. First the integer goes into a nullable
                // Integer so NULL can be told apart from 0, and then the Integer becomes a
                // Boolean.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfBackupAdEnable)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfBackupAdEnable);
                }
                final Boolean _tmpBackupAdEnable;
                if (_tmp == null) {
                    _tmpBackupAdEnable = null;
                } else {
                    // Any nonzero value counts as true. A stored 1 or 5 gives true, 0 gives false,
                    // and NULL gives null from the branch above.
                    _tmpBackupAdEnable = _tmp != 0;
                }
                final Long _tmpTimeOut;
                if (_cursor.isNull(_cursorIndexOfTimeOut)) {
                    _tmpTimeOut = null;
                } else {
                    // The time columns use getLong, so values beyond the int range are kept
                    // intact. NULL gives a null Long, not 0.
                    _tmpTimeOut = _cursor.getLong(_cursorIndexOfTimeOut);
                }
                final Long _tmpTimeExtend;
                if (_cursor.isNull(_cursorIndexOfTimeExtend)) {
                    _tmpTimeExtend = null;
                } else {
                    _tmpTimeExtend = _cursor.getLong(_cursorIndexOfTimeExtend);
                }
                final Long _tmpTimeReload;
                if (_cursor.isNull(_cursorIndexOfTimeReload)) {
                    _tmpTimeReload = null;
                } else {
                    _tmpTimeReload = _cursor.getLong(_cursorIndexOfTimeReload);
                }
                final Long _tmpTimeOutSoon;
                if (_cursor.isNull(_cursorIndexOfTimeOutSoon)) {
                    _tmpTimeOutSoon = null;
                } else {
                    _tmpTimeOutSoon = _cursor.getLong(_cursorIndexOfTimeOutSoon);
                }
                final Long _tmpTimeOutWaitLoading;
                if (_cursor.isNull(_cursorIndexOfTimeOutWaitLoading)) {
                    _tmpTimeOutWaitLoading = null;
                } else {
                    _tmpTimeOutWaitLoading = _cursor.getLong(_cursorIndexOfTimeOutWaitLoading);
                }
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnableTimeOutWaitLoading)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfEnableTimeOutWaitLoading);
                }
                final Boolean _tmpEnableTimeOutWaitLoading;
                if (_tmp_1 == null) {
                    _tmpEnableTimeOutWaitLoading = null;
                } else {
                    // Same integer-to-Boolean rule as backupAdEnable: 0 becomes false, any other
                    // number true, and NULL null.
                    _tmpEnableTimeOutWaitLoading = _tmp_1 != 0;
                }
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDisableAd)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDisableAd);
                }
                final Boolean _tmpDisableAd;
                if (_tmp_2 == null) {
                    _tmpDisableAd = null;
                } else {
                    // disableAd follows the same rule. Callers receive null for NULL and must
                    // decide themselves how to treat an unset flag.
                    _tmpDisableAd = _tmp_2 != 0;
                }
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfDisableDataLocal)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfDisableDataLocal);
                }
                final Boolean _tmpDisableDataLocal;
                if (_tmp_3 == null) {
                    _tmpDisableDataLocal = null;
                } else {
                    _tmpDisableDataLocal = _tmp_3 != 0;
                }
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfEnableBid)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfEnableBid);
                }
                final Boolean _tmpEnableBid;
                if (_tmp_4 == null) {
                    _tmpEnableBid = null;
                } else {
                    // enableBid is the last of the five integer-backed flags, converted the same
                    // way.
                    _tmpEnableBid = _tmp_4 != 0;
                }
                // The argument order must match IKSdkFirstAdDto's constructor exactly. Several
                // neighbouring parameters share a type (four Strings would mismatch at compile
                // time only with non-String values, and five Longs and five Booleans would not),
                // so a swap between them compiles silently.
                _result = new IKSdkFirstAdDto(_tmpIdAuto,_tmpAdFormat,_tmpAdNetwork,_tmpBackupAdFormat,_tmpBackupAdEnable,_tmpTimeOut,_tmpTimeExtend,_tmpTimeReload,_tmpTimeOutSoon,_tmpTimeOutWaitLoading,_tmpEnableTimeOutWaitLoading,_tmpDisableAd,_tmpDisableDataLocal,_tmpEnableBid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the first row of ik_sdk_inter_config, or returns null if there is none. It uses the
    // same column set and setter sequence as getSDKAudioIcon and builds IKSdkInterDto from idAuto.
    // This is the SDK inter config, separate from the prod config that getConfigInter returns.
    @Override
    public IKSdkInterDto getSDKInter() {
        final String _sql = "SELECT * FROM ik_sdk_inter_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkInterDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkInterDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdapters);
                }
                final List<IKAdapterDto> _tmpAdapters;
                _tmpAdapters = adapterConverter.toList(_tmp);
                _result.setAdapters(_tmpAdapters);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the first row of ik_sdk_mrec_config, or returns null if there is none. It uses the
    // same column set and setter sequence as getSDKAudioIcon and builds IKSdkMRECDto from idAuto.
    @Override
    public IKSdkMRECDto getSDKMREC() {
        final String _sql = "SELECT * FROM ik_sdk_mrec_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkMRECDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkMRECDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdapters);
                }
                final List<IKAdapterDto> _tmpAdapters;
                _tmpAdapters = adapterConverter.toList(_tmp);
                _result.setAdapters(_tmpAdapters);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the first row of ik_sdk_native_config, or returns null if there is none. It uses the
    // same column set and setter sequence as getSDKAudioIcon and builds IKSdkNativeDto from
    // idAuto.
    @Override
    public IKSdkNativeDto getSDKNative() {
        final String _sql = "SELECT * FROM ik_sdk_native_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkNativeDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkNativeDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdapters);
                }
                final List<IKAdapterDto> _tmpAdapters;
                _tmpAdapters = adapterConverter.toList(_tmp);
                _result.setAdapters(_tmpAdapters);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the first row of ik_sdk_native_fs_config, or returns null if there is none. It uses
    // the same column set and setter sequence as getSDKAudioIcon and builds
    // IKSdkNativeFullScreenDto from idAuto.
    @Override
    public IKSdkNativeFullScreenDto getSDKNativeFullScreen() {
        final String _sql = "SELECT * FROM ik_sdk_native_fs_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkNativeFullScreenDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkNativeFullScreenDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdapters);
                }
                final List<IKAdapterDto> _tmpAdapters;
                _tmpAdapters = adapterConverter.toList(_tmp);
                _result.setAdapters(_tmpAdapters);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the first row of ik_sdk_open_config, or returns null if there is none. It uses the
    // same column set and setter sequence as getSDKAudioIcon and builds IKSdkOpenDto from idAuto.
    // This is distinct from both the prod open config and the default open data.
    @Override
    public IKSdkOpenDto getSDKOpen() {
        final String _sql = "SELECT * FROM ik_sdk_open_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkOpenDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkOpenDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdapters);
                }
                final List<IKAdapterDto> _tmpAdapters;
                _tmpAdapters = adapterConverter.toList(_tmp);
                _result.setAdapters(_tmpAdapters);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the first row of ik_sdk_reward_config, or returns null if there is none. It uses the
    // same column set and setter sequence as getSDKAudioIcon and builds IKSdkRewardDto from
    // idAuto.
    @Override
    public IKSdkRewardDto getSDKReward() {
        final String _sql = "SELECT * FROM ik_sdk_reward_config";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
            final IKSdkRewardDto _result;
            if (_cursor.moveToFirst()) {
                final int _tmpIdAuto;
                _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
                _result = new IKSdkRewardDto(_tmpIdAuto);
                final String _tmpLoadMode;
                if (_cursor.isNull(_cursorIndexOfLoadMode)) {
                    _tmpLoadMode = null;
                } else {
                    _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
                }
                _result.setLoadMode(_tmpLoadMode);
                final Integer _tmpMaxQueue;
                if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
                    _tmpMaxQueue = null;
                } else {
                    _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
                }
                _result.setMaxQueue(_tmpMaxQueue);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdapters)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdapters);
                }
                final List<IKAdapterDto> _tmpAdapters;
                _tmpAdapters = adapterConverter.toList(_tmp);
                _result.setAdapters(_tmpAdapters);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the billing row whose orderId equals the argument, or null if none matches. If
    // several rows share the id, only the first the cursor yields is returned. The column mapping
    // is the same as in getAllUserBilling.
    @Override
    public UserBillingDetail getUserBillingDto(String orderId) {
        final String _sql = "SELECT * FROM ik_sdk_user_billing_config WHERE orderId = ?";
        // The query object is sized for one bind argument, matching the single ? placeholder. Bind
        // indexes start at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (orderId == null) {
            // A null orderId is bound as SQL NULL. Because `orderId = NULL` is never true in
            // SQLite, such a call finds no row and returns null even if rows with a NULL orderId
            // exist.
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, orderId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final UserBillingDetail _result;
            if (_cursor.moveToFirst()) {
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                final String _tmpEndDate;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmpEndDate = null;
                } else {
                    _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                }
                _result = new UserBillingDetail(_tmpOrderId,_tmpEndDate);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Writes every DTO in the list inside one transaction. If the adapter throws partway through,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written,
    // so the table gets all of the list or none of it. This method does not clear the table first;
    // any clearing must go through deleteAllDefaultOpen.
    @Override
    public void insertAllOpenDefault(List<IKSdkDataOpLocalDto> dto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The cast picks the adapter's Iterable overload. insertOpenDefault calls the
            // single-DTO overload on the same adapter.
            openDefaultInserter.insert((Iterable<IKSdkDataOpLocalDto>)dto);
            // Reached only after the whole list was written. Any exception before this line leaves
            // the transaction unmarked, so endTransaction rolls it back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes all billing rows in one transaction, with the same all-or-nothing behaviour as
    // insertAllOpenDefault, through the Iterable overload of userBillingInserter.
    @Override
    public void insertAllUserBilling(List<UserBillingDetail> dto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            userBillingInserter.insert((Iterable<UserBillingDetail>)dto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one prod inter config DTO in its own transaction through configInterInserter. A
    // failure in the adapter skips setTransactionSuccessful, and endTransaction rolls back. Every
    // single-DTO insert below follows these steps, differing only in the adapter used.
    @Override
    public void insertConfigInter(IKSdkProdInterDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            configInterInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one custom NCL config DTO through configNclInserter, in its own transaction, the same
    // way as insertConfigInter.
    @Override
    public void insertConfigNCL(IKSdkCustomNCLDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            configNclInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one prod open config DTO through configOpenInserter, in its own transaction, the same
    // way as insertConfigInter.
    @Override
    public void insertConfigOpen(IKSdkProdOpenDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            configOpenInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one prod reward config DTO through configRewardInserter, in its own transaction, the
    // same way as insertConfigInter.
    @Override
    public void insertConfigReward(IKSdkProdRewardDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            configRewardInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one prod widget config DTO through configWidgetInserter, in its own transaction, the
    // same way as insertConfigInter.
    @Override
    public void insertConfigWidget(IKSdkProdWidgetDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            configWidgetInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one gk DTO through gkAdInserter, in its own transaction. getIKGkAdDto later returns
    // only the first row the cursor yields from ik_sdk_gk.
    @Override
    public void insertIKGkAdDto(IKGkAdDto dto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            gkAdInserter.insert(dto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one default-open DTO through the single-DTO overload of openDefaultInserter, in its
    // own transaction. insertAllOpenDefault uses the same adapter for whole lists.
    @Override
    public void insertOpenDefault(IKSdkDataOpLocalDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            openDefaultInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes the backup-ad DTO through backupAdInserter, in its own transaction. It is read back
    // by getOtherDto and cleared by deleteAllOther.
    @Override
    public void insertOther(IKSdkBackupAdDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            backupAdInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one audio icon DTO through audioIconInserter, in its own transaction, the same way as
    // insertConfigInter.
    @Override
    public void insertSDKAudioIcon(IKSdkAudioIconDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            audioIconInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one banner DTO through bannerInserter, in its own transaction, the same way as
    // insertConfigInter.
    @Override
    public void insertSDKBanner(IKSdkBannerDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            bannerInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one collapse banner DTO through bannerCollapseInserter, in its own transaction, the
    // same way as insertConfigInter.
    @Override
    public void insertSDKBannerCollapse(IKSdkBannerCollapseDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            bannerCollapseInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one inline banner DTO through bannerInlineInserter, in its own transaction, the same
    // way as insertConfigInter.
    @Override
    public void insertSDKBannerInline(IKSdkBannerInlineDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            bannerInlineInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one first-ad DTO through firstAdInserter, which is built from the database alone, in
    // its own transaction.
    @Override
    public void insertSDKFirstAd(IKSdkFirstAdDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            firstAdInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one SDK inter DTO through interInserter, the InterConfigInsertAdapter2 instance, in
    // its own transaction. This is not the adapter that insertConfigInter uses.
    @Override
    public void insertSDKInter(IKSdkInterDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            interInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one MREC DTO through mrecInserter, in its own transaction, the same way as
    // insertConfigInter.
    @Override
    public void insertSDKMREC(IKSdkMRECDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            mrecInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one native DTO through nativeInserter, in its own transaction, the same way as
    // insertConfigInter.
    @Override
    public void insertSDKNative(IKSdkNativeDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            nativeInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one native full-screen DTO through nativeFullScreenInserter, in its own transaction,
    // the same way as insertConfigInter.
    @Override
    public void insertSDKNativeFullScreen(IKSdkNativeFullScreenDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            nativeFullScreenInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one SDK open DTO through openInserter, in its own transaction, the same way as
    // insertConfigInter.
    @Override
    public void insertSDKOpen(IKSdkOpenDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            openInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes one SDK reward DTO through rewardInserter, the RewardConfigInsertAdapter2 instance,
    // in its own transaction. The prod reward config goes through insertConfigReward instead.
    @Override
    public void insertSDKReward(IKSdkRewardDto mDto) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            rewardInserter.insert(mDto);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
