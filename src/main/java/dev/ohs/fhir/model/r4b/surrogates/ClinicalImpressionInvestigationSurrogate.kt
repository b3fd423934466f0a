/*
 * Gives ClinicalImpression.Investigation a flat shape for kotlinx.serialization, with custom
 * serializers attached to each element type. toModel turns absent lists into empty ones, and
 * fromModel turns empty lists back into null. As a result, an empty list and a missing one end up
 * the same after a round trip, while code is required both ways.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClinicalImpression
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ClinicalImpressionInvestigationSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  @Serializable(with = CodeableConceptSerializer::class)
  public var code: CodeableConcept,

  public var item: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null
) {
  public fun toModel(): ClinicalImpression.Investigation {
    // The three lists are passed by position, so they must keep the model constructor's order
    // right after id.
    return ClinicalImpression.Investigation(
      id = this.id,
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      code = this.code,
      item ?: listOf(),
    )
  }

  public companion object {
    public fun fromModel(model: ClinicalImpression.Investigation):
        ClinicalImpressionInvestigationSurrogate {
      // ifEmpty stores null rather than an empty list, matching the null defaults above.
      return ClinicalImpressionInvestigationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        item = model.item.ifEmpty { null },
      )
    }
  }
}
