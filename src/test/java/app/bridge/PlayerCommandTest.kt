package app.bridge

import android.os.Bundle
import com.google.common.collect.ImmutableList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerCommandTest {

    @Test
    fun commandsSurviveTheBundleAndCustomOnesCompareByActionOnly() {
        val custom = PlayerCommand("like", Bundle().apply { putInt("n", 1) })
        val back = PlayerCommand.fromBundle(custom.toBundle())
        assertEquals(custom, back)
        assertEquals(1, back.extras.getInt("n"))
        assertEquals(custom, PlayerCommand("like", Bundle()))
        assertNotEquals(custom, PlayerCommand("dislike", Bundle()))
        assertEquals(40010, PlayerCommand.fromBundle(PlayerCommand(40010).toBundle()).commandCode)
    }

    @Test
    fun theCommandSetCollapsesDuplicatesAndKeepsOrderForKindOne() {
        val set = CommandSet(1)
        set.addCommands(ImmutableList.of(50002, 50000, 50002))
        val group = set.toCommands()
        assertEquals(listOf(PlayerCommand(50002), PlayerCommand(50000)), group.commands.toList())
        assertTrue(CommandSet(group).commands.contains(PlayerCommand(50000)))
    }

    @Test(expected = IllegalArgumentException::class)
    fun codeZeroIsReservedForCustomCommands() {
        PlayerCommand(0)
    }
}
