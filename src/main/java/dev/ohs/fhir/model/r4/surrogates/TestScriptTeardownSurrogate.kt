/*
 * Converts a TestScript teardown between model and serialisable form. It holds an id, extensions
 * and a list of teardown actions decoded by TestScriptTeardownActionSerializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptTeardownActionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestScriptTeardownSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var action: List<@Serializable(with = TestScriptTeardownActionSerializer::class) TestScript.Teardown.Action>? = null,
) {
  /**
   * Absent lists become empty lists, and no field here is required.
   */
  fun toModel(): TestScript.Teardown =
    TestScript.Teardown(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      action = action.orEmpty(),
    )

  companion object {
    // Empty lists are written as null so that orEmpty in toModel restores them as empty lists.
    // Empty and absent lists therefore end up as the same model.
    fun fromModel(model: TestScript.Teardown): TestScriptTeardownSurrogate =
      TestScriptTeardownSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        action = model.action.takeIf { it.isNotEmpty() },
      )
  }
}
