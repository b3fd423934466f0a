/*
 * Converts a TestScript.Teardown.Action to and from a serializable shape holding an optional id
 * and extensions plus a required operation.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptSetupActionOperationSerializer
import kotlinx.serialization.Serializable

/**
 * operation has no default, so decoding fails when it is missing. It is encoded with the setup
 * action operation serializer, so teardown and setup share one operation shape.
 */
@Serializable
internal data class TestScriptTeardownActionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = TestScriptSetupActionOperationSerializer::class) var operation: TestScript.Setup.Action.Operation,
) {
  /**
   * Only the two extension lists need translating, from null to empty.
   */
  fun toModel(): TestScript.Teardown.Action =
    TestScript.Teardown.Action(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      operation = operation,
    )

  companion object {
    // Empty extension lists are written as null, and operation is copied as is.
    fun fromModel(model: TestScript.Teardown.Action): TestScriptTeardownActionSurrogate =
      TestScriptTeardownActionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        operation = model.operation,
      )
  }
}
