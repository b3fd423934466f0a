/*
 * Converts a TestScript Teardown model to and from a flat serializable form: fromModel maps empty
 * lists to null, and toModel maps null back to empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TestScript.Teardown
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptTeardownActionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TestScriptTeardownSurrogate(
  var id: String? = null,
  var extension: List<
    @Serializable(with = ExtensionSerializer::class)
    Extension>? = null,
  var modifierExtension: List<
    @Serializable(with = ExtensionSerializer::class)
    Extension>? = null,
  var action: List<
    @Serializable(with = TestScriptTeardownActionSerializer::class)
    Teardown.Action>? = null,
) {

  /**
   * Missing lists become empty, so a model with empty lists survives a round trip; id passes
   * through as is, null included.
   */
  fun toModel(): Teardown {
    return Teardown(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      action = action ?: emptyList(),
    )
  }

  companion object {
    /**
     * takeIf yields null for an empty list, so action = [] gives null, while non-empty lists pass
     * through.
     */
    fun fromModel(model: Teardown): TestScriptTeardownSurrogate {
      return TestScriptTeardownSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        action = model.action.takeIf { it.isNotEmpty() },
      )
    }
  }
}
