/*
 * Converts a TestScript assert requirement to and from a serializable shape whose optional link is
 * encoded by the link choice serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TestScriptSetupActionAssertRequirementLinkSerializer
import kotlinx.serialization.Serializable

/**
 * link is nullable and defaults to null, so a requirement carrying only an id or extensions still
 * decodes.
 */
@Serializable
internal data class TestScriptSetupActionAssertRequirementSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = TestScriptSetupActionAssertRequirementLinkSerializer::class) var link: TestScript.Setup.Action.Assert.Requirement.Link? = null,
) {
  /**
   * Extension lists become empty when absent. link passes through as is, null included.
   */
  fun toModel(): TestScript.Setup.Action.Assert.Requirement =
    TestScript.Setup.Action.Assert.Requirement(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      link = link,
    )

  companion object {
    // Empty extension lists are written as null so they are left out, which matches orEmpty in
    // toModel.
    fun fromModel(model: TestScript.Setup.Action.Assert.Requirement): TestScriptSetupActionAssertRequirementSurrogate =
      TestScriptSetupActionAssertRequirementSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        link = model.link,
      )
  }
}
