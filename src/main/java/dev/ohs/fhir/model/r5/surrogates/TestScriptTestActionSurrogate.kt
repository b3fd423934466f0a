/*
 * Serializable mirror of a TestScript test action that converts to and from the model class.
 * fromModel turns empty extension lists into null, and toModel turns null back into empty lists.
 * Operation and assert reuse the serializers of the setup action types.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.serializers.TestScriptSetupActionAssertSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptSetupActionOperationSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestScriptTestActionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(with = TestScriptSetupActionOperationSerializer::class)
  var operation: TestScript.Setup.Action.Operation? = null,
  @Serializable(with = TestScriptSetupActionAssertSerializer::class)
  var assert: TestScript.Setup.Action.Assert? = null,
) {
  /**
   * A missing extension or modifierExtension becomes an empty list, so the model never holds null
   * lists.
   */
  fun toModel(): TestScript.Test.Action = TestScript.Test.Action(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    operation = operation,
    assert = assert,
  )

  companion object {
    // An empty list maps to null, so a model with extension = [] gives a surrogate with extension
    // null, and toModel turns that back into [].
    fun fromModel(model: TestScript.Test.Action): TestScriptTestActionSurrogate =
      TestScriptTestActionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        operation = model.operation,
        assert = model.assert,
      )
  }
}
