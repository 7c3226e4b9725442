package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import kotlinx.coroutines.CoroutineScope

/**
 * Lưu cấu hình quảng cáo thưởng sản phẩm vào cache và database.
 *
 * Hàm này:
 * 1. Lưu cấu hình vào cache với timestamp hiện tại
 * 2. Xóa toàn bộ cấu hình quảng cáo thưởng cũ
 * 3. Chèn cấu hình quảng cáo thưởng mới từ tham số [prodReward]
 *
 * @param scope CoroutineScope của coroutine đang chạy (không được dùng).
 * @param prodReward Cấu hình quảng cáo thưởng sản phẩm cần lưu.
 * @return Result<Unit?> với kết quả của việc chèn; null nếu không có database.
 */
suspend fun IConfigRepo.saveProdRewardConfig(
    scope: CoroutineScope,
    prodReward: IKSdkProdRewardDto
): Result<Unit?> {
    // Lưu cache tạm thời
    runCatching {
        // Stored as a (save time, config) pair; any failure here is swallowed and does not stop
        // the database steps.
        ConfigCache.prodRewardCache = System.currentTimeMillis() to prodReward
    }

    // Xóa toàn bộ config cũ rồi lưu cái mới
    runCatching {
        // A failed delete is ignored, so the insert below still runs.
        localAdSource?.deleteAllSDKConfigReward()
    }
    // Only the insert outcome is returned; a success holding null means localAdSource was absent.
    return runCatching {
        localAdSource?.insertConfigReward(prodReward)
    }
}
