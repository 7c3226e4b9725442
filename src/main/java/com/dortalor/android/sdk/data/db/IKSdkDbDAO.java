/*
 * Declares the reads and writes on the SDK's config tables; IKSdkRoomDB's ikSdkDbDAO hands it out
 * as an IKSdkDbHolder. The methods come in sets, one per stored DTO type, and each set has a
 * delete-all, a getter and an insert. There are twenty such types, as many as the tables the
 * database creates. Two sets work on lists: the open-default rows and the user-billing rows. Each
 * of those two also has a single-row getter, and every other getter returns one object.
 */
package com.dortalor.android.sdk.data.db;

import java.util.List;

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

/**
 * The SDK's config tables: one row per format config (insert replaces it), read back by the
 * ad loaders, and the user-billing and open-default lists.
 */
public interface IKSdkDbDAO {
    /**
     * There are twenty delete methods, one per set. The Config deletes carry an SDK prefix that
     * the matching getters and inserts lack.
     */
    void deleteAllDefaultOpen();

    void deleteAllOther();

    void deleteAllSDKAudioIcon();

    void deleteAllSDKBanner();

    void deleteAllSDKBannerCollapse();

    void deleteAllSDKBannerInline();

    void deleteAllSDKConfigInter();

    void deleteAllSDKConfigNCL();

    void deleteAllSDKConfigOpen();

    void deleteAllSDKConfigReward();

    void deleteAllSDKConfigWidget();

    void deleteAllSDKFirstAd();

    void deleteAllSDKInter();

    void deleteAllSDKMREC();

    void deleteAllSDKNative();

    void deleteAllSDKNativeFullScreen();

    void deleteAllSDKOpen();

    void deleteAllSDKReward();

    void deleteAllUserBilling();

    /**
     * Unlike the others, this delete has no All in its name, yet it pairs with getIKGkAdDto and
     * insertIKGkAdDto.
     */
    void deleteIKGkAdDto();

    /**
     * These are the two list getters; the open-default rows can also be read one at a time through
     * getOpenDefaultDto.
     */
    List<IKSdkDataOpLocalDto> getAllOpenDefault();

    List<UserBillingDetail> getAllUserBilling();

    /**
     * The Config getters return the Prod and custom NCL DTOs, while the SDK getters further down
     * return the per-format DTOs.
     */
    IKSdkProdInterDto getConfigInter();

    IKSdkCustomNCLDto getConfigNCL();

    IKSdkProdOpenDto getConfigOpen();

    IKSdkProdRewardDto getConfigReward();

    IKSdkProdWidgetDto getConfigWidget();

    IKGkAdDto getIKGkAdDto();

    IKSdkDataOpLocalDto getOpenDefaultDto();

    /**
     * The Other set stores IKSdkBackupAdDto, so its name differs from its type.
     */
    IKSdkBackupAdDto getOtherDto();

    IKSdkAudioIconDto getSDKAudioIcon();

    IKSdkBannerDto getSDKBanner();

    IKSdkBannerCollapseDto getSDKBannerCollapse();

    IKSdkBannerInlineDto getSDKBannerInline();

    IKSdkFirstAdDto getSDKFirstAd();

    IKSdkInterDto getSDKInter();

    IKSdkMRECDto getSDKMREC();

    IKSdkNativeDto getSDKNative();

    IKSdkNativeFullScreenDto getSDKNativeFullScreen();

    IKSdkOpenDto getSDKOpen();

    IKSdkRewardDto getSDKReward();

    /**
     * This is the only getter with an argument: it returns one user-billing entry picked by its
     * order id.
     */
    UserBillingDetail getUserBillingDto(String orderId);

    /**
     * The list inserts take a whole list at once; insertOpenDefault below writes a single row of
     * the same type.
     */
    void insertAllOpenDefault(List<IKSdkDataOpLocalDto> dto);

    void insertAllUserBilling(List<UserBillingDetail> dto);

    /**
     * Each insert's argument type matches the return type of the getter with the same suffix.
     */
    void insertConfigInter(IKSdkProdInterDto mDto);

    void insertConfigNCL(IKSdkCustomNCLDto mDto);

    void insertConfigOpen(IKSdkProdOpenDto mDto);

    void insertConfigReward(IKSdkProdRewardDto mDto);

    void insertConfigWidget(IKSdkProdWidgetDto mDto);

    void insertIKGkAdDto(IKGkAdDto dto);

    void insertOpenDefault(IKSdkDataOpLocalDto mDto);

    void insertOther(IKSdkBackupAdDto mDto);

    void insertSDKAudioIcon(IKSdkAudioIconDto mDto);

    void insertSDKBanner(IKSdkBannerDto mDto);

    void insertSDKBannerCollapse(IKSdkBannerCollapseDto mDto);

    void insertSDKBannerInline(IKSdkBannerInlineDto mDto);

    void insertSDKFirstAd(IKSdkFirstAdDto mDto);

    void insertSDKInter(IKSdkInterDto mDto);

    void insertSDKMREC(IKSdkMRECDto mDto);

    void insertSDKNative(IKSdkNativeDto mDto);

    void insertSDKNativeFullScreen(IKSdkNativeFullScreenDto mDto);

    void insertSDKOpen(IKSdkOpenDto mDto);

    void insertSDKReward(IKSdkRewardDto mDto);
}
