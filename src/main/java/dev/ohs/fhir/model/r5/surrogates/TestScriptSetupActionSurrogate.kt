/*
 * Carries a TestScript setup action between its model class and a serializable data class with
 * nullable fields, handing extensions, operation and assert to their own serializers. Lists may be
 * null on the serialized side but are never null on the model side.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptSetupActionAssertSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptSetupActionOperationSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestScriptSetupActionSurrogate(
  var id: kotlin.String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) dev.ohs.fhir.model.r5.Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) dev.ohs.fhir.model.r5.Extension>? = null,
  var operation:
    @Serializable(with = TestScriptSetupActionOperationSerializer::class) dev.ohs.fhir.model.r5.TestScript.Setup.Action.Operation? = null,
  var assert:
    @Serializable(with = TestScriptSetupActionAssertSerializer::class) dev.ohs.fhir.model.r5.TestScript.Setup.Action.Assert? = null,
) {
  /**
   * Missing extension lists become empty lists, so a null list and an empty list both give the
   * same model.
   */
  fun toModel(): dev.ohs.fhir.model.r5.TestScript.Setup.Action =
    dev.ohs.fhir.model.r5.TestScript.Setup.Action(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      operation = operation,
      assert = assert
    )

  companion object {
    // An empty list is stored as null, the reverse of toModel; operation and assert pass through
    // unchanged.
    fun fromModel(model: dev.ohs.fhir.model.r5.TestScript.Setup.Action):
        TestScriptSetupActionSurrogate = TestScriptSetupActionSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      operation = model.operation,
      assert = model.assert
    )
  }
}
