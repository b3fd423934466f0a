/*
 * Holds TestPlan.TestCase.Dependency in a flat, serializable shape, with the markdown description
 * split into a plain value string and a sibling _description Element. toModel and fromModel
 * convert between this shape and the model. Lists that are null here become empty in the model,
 * and empty model lists become null here.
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
 * Every property is nullable and defaults to null, so a missing key still decodes. Extension lists
 * and predecessor go through their own custom serializers.
 */
@Serializable
public data class TestPlanTestCaseDependencySurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var description: String? = null,
    public var _description: Element? = null,
    @Serializable(with = ReferenceSerializer::class)
    public var predecessor: Reference? = null,
) {

  /**
   * Markdown.of joins the description value and its _description element back into one model
   * field.
   */
  public fun toModel(): TestPlan.TestCase.Dependency =
      TestPlan.TestCase.Dependency(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          description = Markdown.of(description, _description),
          predecessor = predecessor,
      )

  public companion object {
    // takeIf turns an empty list into null, so an empty list goes out as null and toModel turns it
    // back into an empty list. A null description leaves both description and _description null.
    public fun fromModel(
        model: TestPlan.TestCase.Dependency,
    ): TestPlanTestCaseDependencySurrogate =
        TestPlanTestCaseDependencySurrogate(
            id = model.id,
            extension = model.extension.takeIf { it.isNotEmpty() },
            modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
            description = model.description?.value,
            _description = model.description?.toElement(),
            predecessor = model.predecessor,
        )
  }
}
