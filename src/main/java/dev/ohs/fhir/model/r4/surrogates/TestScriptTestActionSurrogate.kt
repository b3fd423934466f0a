/*
 * Converts a TestScript.Test.Action to and from a flat form that kotlinx.serialization can encode.
 * fromModel turns empty extension lists into null, and toModel turns null back into empty lists,
 * so the model never holds null lists. The operation and assert fields reuse the Setup.Action
 * serializers.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptSetupActionAssertSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptSetupActionOperationSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so any key missing from the input decodes
 * without error.
 */
@Serializable
data class TestScriptTestActionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = TestScriptSetupActionOperationSerializer::class)
  var operation: TestScript.Setup.Action.Operation? = null,
  @Serializable(with = TestScriptSetupActionAssertSerializer::class)
  var assert: TestScript.Setup.Action.Assert? = null,
) {

  companion object {
    /**
     * takeIf yields null for an empty list, which keeps the serialized form from holding an empty
     * extension list.
     */
    fun fromModel(model: TestScript.Test.Action): TestScriptTestActionSurrogate {
      return TestScriptTestActionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        operation = model.operation,
        assert = model.assert,
      )
    }
  }

  /**
   * Undoes fromModel: a null extension list becomes emptyList(), and id, operation and assert pass
   * through unchanged.
   */
  fun toModel(): TestScript.Test.Action {
    return TestScript.Test.Action(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      operation = this.operation,
      assert = this.assert,
    )
  }
}
