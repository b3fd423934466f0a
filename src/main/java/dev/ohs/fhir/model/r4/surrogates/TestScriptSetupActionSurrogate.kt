/*
 * Mirrors TestScript.Setup.Action as a serializable shape for kotlinx.serialization, with a named
 * serializer for each extension list, the operation and the assert. toModel and fromModel convert
 * between the two: missing extension lists become empty lists in the model, and empty lists become
 * null again here.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptSetupActionAssertSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptSetupActionOperationSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TestScriptSetupActionSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var operation:
      @Serializable(with = TestScriptSetupActionOperationSerializer::class)
      TestScript.Setup.Action.Operation? = null,
    var assert:
      @Serializable(with = TestScriptSetupActionAssertSerializer::class)
      TestScript.Setup.Action.Assert? = null,
) {
  /**
   * A payload with no extension arrays yields a model with empty lists, so model code never sees
   * null lists.
   */
  fun toModel(): TestScript.Setup.Action {
    return TestScript.Setup.Action(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      operation = operation,
      assert = assert,
    )
  }

  companion object {
    /**
     * Because empty lists map back to null, null extensions survive a round trip through toModel
     * and fromModel unchanged. id, operation and assert are passed by reference without
     * conversion.
     */
    fun fromModel(model: TestScript.Setup.Action): TestScriptSetupActionSurrogate {
      return with(model) {
        TestScriptSetupActionSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          operation = operation,
          assert = assert,
        )
      }
    }
  }
}
