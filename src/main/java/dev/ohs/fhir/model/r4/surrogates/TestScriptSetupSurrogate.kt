/*
 * Mirrors TestScript.Setup as a serializable class with nullable list fields; toModel and
 * fromModel convert between the two, swapping null and empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TestScript
import kotlinx.serialization.Serializable

@Serializable
data class TestScriptSetupSurrogate(
  var id: String? = null,

  var extension: List<Extension>? = null,

  var modifierExtension: List<Extension>? = null,

  var action: List<TestScript.Setup.Action>? = null,
) {
  /**
   * Null lists become empty, so the model never gets null lists.
   */
  fun toModel() =
    TestScript.Setup(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      action = action.orEmpty(),
    )

  companion object {
    // Empty lists become null, so converting to the model and back keeps them null.
    fun fromModel(model: TestScript.Setup) =
      TestScriptSetupSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        action = model.action.takeIf { it.isNotEmpty() },
      )
  }
}
