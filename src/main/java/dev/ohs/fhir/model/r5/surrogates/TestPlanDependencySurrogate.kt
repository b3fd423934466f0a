/*
 * Maps a test plan dependency between the model and its serializable form. The markdown
 * description is split into raw text and an Element for encoding and joined again when decoding,
 * and extension lists swap between null and empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.TestPlan
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * description holds the raw markdown text, and _description holds the Element that goes with it.
 * Together they make one Markdown in the model.
 */
@Serializable
internal data class TestPlanDependencySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var predecessor: Reference? = null,
) {
  /**
   * Markdown.of gets both halves of the description, and missing extension lists become empty, so
   * the model never sees null lists.
   */
  fun toModel(): TestPlan.Dependency =
    TestPlan.Dependency(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = Markdown.of(description, _description),
      predecessor = predecessor,
    )

  companion object {
    // description and _description both come from the same model.description. When it is null,
    // both stay null, and empty extension lists are stored as null.
    fun fromModel(model: TestPlan.Dependency): TestPlanDependencySurrogate =
      TestPlanDependencySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        predecessor = model.predecessor,
      )
  }
}
