/*
 * Maps a TestScript setup between its serializable form and the model class, turning absent lists
 * into empty ones on the way in and empty lists into null on the way out, so an empty list and a
 * missing one are treated the same.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestScript
import kotlinx.serialization.Serializable

@Serializable
internal data class TestScriptSetupSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var action: List<TestScript.Setup.Action>? = null,
) {
  /**
   * A null list becomes an empty list, while id is passed through unchanged and may stay null.
   */
  fun toModel(): TestScript.Setup {
    return TestScript.Setup(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      action = action ?: emptyList(),
    )
  }

  companion object {
    /**
     * Empty lists become null, so toModel on the result rebuilds an equal setup.
     */
    fun fromModel(model: TestScript.Setup): TestScriptSetupSurrogate {
      return TestScriptSetupSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        action = model.action.ifEmpty { null },
      )
    }
  }
}
