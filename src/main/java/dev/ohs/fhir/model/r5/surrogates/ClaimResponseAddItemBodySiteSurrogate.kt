/*
 * Maps a claim response add-item body site between its domain model and a kotlinx.serialization
 * form, with a per-element serializer for each list type. A missing list and an empty list stand
 * for the same thing, in both directions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ClaimResponseAddItemBodySiteSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var site: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var subSite: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
) {

  /**
   * Turns each null list into an empty list, so the model never holds null lists; id passes
   * through as it is.
   */
  fun toModel(): ClaimResponse.AddItem.BodySite {
    return ClaimResponse.AddItem.BodySite(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      site = site.orEmpty(),
      subSite = subSite.orEmpty(),
    )
  }

  companion object {
    /**
     * Turns each empty list into null, so empty lists are left out of the serialized form instead
     * of written as empty arrays.
     */
    fun fromModel(model: ClaimResponse.AddItem.BodySite): ClaimResponseAddItemBodySiteSurrogate {
      return ClaimResponseAddItemBodySiteSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        site = model.site.ifEmpty { null },
        subSite = model.subSite.ifEmpty { null },
      )
    }
  }
}
