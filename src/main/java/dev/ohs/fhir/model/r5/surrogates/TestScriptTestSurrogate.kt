/*
 * Converts a TestScript.Test to and from a serializable shape in which name and description are
 * split into value and Element fields and the actions are encoded one by one with their own
 * serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptTestActionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is optional, so a test with no name, description or actions still decodes.
 */
@Serializable
internal data class TestScriptTestSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var action: List<@Serializable(with = TestScriptTestActionSerializer::class) TestScript.Test.Action>? = null,
) {
  /**
   * name and description are rebuilt by the model's String.of, written fully qualified because
   * plain String here is kotlin.String. Absent lists become empty.
   */
  fun toModel(): TestScript.Test =
    TestScript.Test(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      description = dev.ohs.fhir.model.r5.String.of(description, _description),
      action = action.orEmpty(),
    )

  companion object {
    // Each optional primitive writes both halves as null when absent. An empty action list is
    // written as null, so it reads back as empty.
    fun fromModel(model: TestScript.Test): TestScriptTestSurrogate =
      TestScriptTestSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name?.value,
        _name = model.name?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        action = model.action.ifEmpty { null },
      )
  }
}
