/*
 * Maps the SubstanceReferenceInformation model to and from a flat serializable shape. In that
 * shape each primitive field is split into a raw value and an underscore-prefixed Element, and
 * each repeated field is a nullable list. toModel rebuilds the model from a decoded surrogate, and
 * the companion's fromModel builds a surrogate from a model before encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.SubstanceReferenceInformation
import dev.ohs.fhir.model.r4.SubstanceReferenceInformation.Classification
import dev.ohs.fhir.model.r4.SubstanceReferenceInformation.Gene
import dev.ohs.fhir.model.r4.SubstanceReferenceInformation.GeneElement
import dev.ohs.fhir.model.r4.SubstanceReferenceInformation.Target
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from the input decodes as null instead of
 * failing.
 */
@Serializable
internal data class SubstanceReferenceInformationSurrogate(
  var id: kotlin.String? = null,
  var meta: Meta? = null,
  var implicitRules: kotlin.String? = null,
  var _implicitRules: Element? = null,
  var language: kotlin.String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<dev.ohs.fhir.model.r4.Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var comment: kotlin.String? = null,
  var _comment: Element? = null,
  var gene: List<Gene>? = null,
  var geneElement: List<GeneElement>? = null,
  var classification: List<Classification>? = null,
  var target: List<Target>? = null,
) {
  /**
   * Each value and Element pair is merged back through the type's of factory, and any null list
   * becomes an empty list.
   */
  fun toModel() =
    SubstanceReferenceInformation(
      id,
      meta,
      Uri.of(implicitRules, _implicitRules),
      Code.of(language, _language),
      text,
      contained.orEmpty(),
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      dev.ohs.fhir.model.r4.String.of(comment, _comment),
      gene.orEmpty(),
      geneElement.orEmpty(),
      classification.orEmpty(),
      target.orEmpty(),
    )

  companion object {
    // Empty lists become null, so a model with no gene entries round-trips as empty, then null,
    // then empty again.
    fun fromModel(model: SubstanceReferenceInformation) =
      SubstanceReferenceInformationSurrogate(
        model.id,
        model.meta,
        model.implicitRules?.value,
        model.implicitRules?.toElement(),
        model.language?.value,
        model.language?.toElement(),
        model.text,
        model.contained.ifEmpty { null },
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.comment?.value,
        model.comment?.toElement(),
        model.gene.ifEmpty { null },
        model.geneElement.ifEmpty { null },
        model.classification.ifEmpty { null },
        model.target.ifEmpty { null },
      )
  }
}
