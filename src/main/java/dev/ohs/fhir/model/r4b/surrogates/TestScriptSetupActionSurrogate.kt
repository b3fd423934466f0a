/*
 * Holds the serializable form of a TestScript setup action and converts it to and from the model
 * class; operation and assert pass through unchanged in both directions, while the two extension
 * lists are normalised between null and empty.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TestScript.Setup.Action
import dev.ohs.fhir.model.r4b.TestScript.Setup.Action.Assert
import dev.ohs.fhir.model.r4b.TestScript.Setup.Action.Operation
import dev.ohs.fhir.model.r4b.serializers.TestScriptSetupActionAssertSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptSetupActionOperationSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestScriptSetupActionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(with = TestScriptSetupActionOperationSerializer::class)
  var operation: Operation? = null,
  @Serializable(with = TestScriptSetupActionAssertSerializer::class)
  var assert: Assert? = null,
) {
  /**
   * Absent extension lists become empty lists, so the model never holds null for them.
   */
  fun toModel(): Action {
    return Action(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      operation,
      assert,
    )
  }
  companion object {
    /**
     * Empty lists become null, so an empty list and a missing one give the same surrogate; toModel
     * turns both back into empty lists.
     */
    fun fromModel(model: Action): TestScriptSetupActionSurrogate {
      return TestScriptSetupActionSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.operation,
        model.assert,
      )
    }
  }
}
