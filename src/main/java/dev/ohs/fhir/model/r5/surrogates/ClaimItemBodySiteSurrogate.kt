/*
 * Converts a Claim.Item.BodySite to and from a serializable form with the same five fields:
 * fromModel turns each empty list into null, and toModel turns each null back into an empty list,
 * so an empty list and a missing one come back the same.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Each list element is encoded with the serializer named in its annotation.
 */
@Serializable
data class ClaimItemBodySiteSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var site: List<@Serializable(CodeableReferenceSerializer::class) CodeableReference>? = null,
  var subSite: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
){
  companion object {
    /**
     * For example, an empty site and a one-item subSite give site = null and a one-item subSite;
     * id is copied as is.
     */
    fun fromModel(model: Claim.Item.BodySite): ClaimItemBodySiteSurrogate = ClaimItemBodySiteSurrogate(
      model.id,
      model.extension.ifEmpty { null },
      model.modifierExtension.ifEmpty { null },
      model.site.ifEmpty { null },
      model.subSite.ifEmpty { null },
    )
  }

  /**
   * Null lists become emptyList(), so the model gets no null lists.
   */
  fun toModel(): Claim.Item.BodySite = Claim.Item.BodySite(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    site = site ?: emptyList(),
    subSite = subSite ?: emptyList(),
  )
}
