/*
 * Holds the serializable form of a TestScript teardown action and converts it to and from the
 * model: fromModel stores empty extension lists as null, and toModel turns null lists back into
 * empty ones.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptSetupActionOperationSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestScriptTeardownActionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,

  @Serializable(TestScriptSetupActionOperationSerializer::class)
  var operation: TestScript.Setup.Action.Operation, // Required
) {
  /**
   * Absent extension lists become empty lists, so the model never holds null for them.
   */
  fun toModel() =
    TestScript.Teardown.Action(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      operation,
    )

  companion object {
    // Empty lists become null, matching the fields' null defaults.
    fun fromModel(model: TestScript.Teardown.Action) =
      TestScriptTeardownActionSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.operation,
      )
  }
}
