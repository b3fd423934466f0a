/*
 * Converts TestScript.Setup to and from a serializable form: toModel turns null lists into empty
 * ones, and fromModel turns empty lists back into null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TestScript
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding succeeds when any key is absent.
 */
@Serializable
internal data class TestScriptSetupSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var action: List<TestScript.Setup.Action>? = null
) {
  /** Converts this [TestScriptSetupSurrogate] to a [TestScript.Setup]. */
  fun toModel(): TestScript.Setup =
    TestScript.Setup(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      action = action ?: emptyList()
    )

  /**
   * For example, an empty action list becomes null here and returns as emptyList() through
   * toModel, so empty and absent lists end up identical.
   */
  companion object {

    /** Creates a [TestScriptSetupSurrogate] from a [TestScript.Setup]. */
    fun fromModel(model: TestScript.Setup): TestScriptSetupSurrogate =
      TestScriptSetupSurrogate(
        id = model.id,
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        action = model.action.takeUnless { it.isEmpty() }
      )
  }
}
