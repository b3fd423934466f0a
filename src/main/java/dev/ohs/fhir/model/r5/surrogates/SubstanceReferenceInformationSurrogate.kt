/*
 * Converts a substance reference information resource between its model class and a serializable
 * record laid out like FHIR JSON. implicitRules, language and comment are split into a value and
 * an underscore Element, and toModel joins them again through Uri.of, Code.of and String.of. The
 * gene, geneElement and target lists hold model objects, each sent through its own named
 * serializer. Like every list here, they are null in the record when empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.SubstanceReferenceInformation
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceReferenceInformationGeneElementSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceReferenceInformationGeneSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceReferenceInformationTargetSerializer
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so a decoded input may omit any of them. The three backbone lists
 * each name a serializer for their elements.
 */
@Serializable
internal data class SubstanceReferenceInformationSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var comment: String? = null,
  var _comment: Element? = null,
  var gene: List<@Serializable(with = SubstanceReferenceInformationGeneSerializer::class) SubstanceReferenceInformation.Gene>? = null,
  var geneElement: List<@Serializable(with = SubstanceReferenceInformationGeneElementSerializer::class) SubstanceReferenceInformation.GeneElement>? = null,
  var target: List<@Serializable(with = SubstanceReferenceInformationTargetSerializer::class) SubstanceReferenceInformation.Target>? = null,
) {
  /**
   * Every list is made non-null with orEmpty, and each primitive is rebuilt from its own value and
   * Element pair, so the model receives empty lists wherever the record held null.
   */
  fun toModel(): SubstanceReferenceInformation =
    SubstanceReferenceInformation(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      comment = dev.ohs.fhir.model.r5.String.of(comment, _comment),
      gene = gene.orEmpty(),
      geneElement = geneElement.orEmpty(),
      target = target.orEmpty(),
    )

  companion object {
    // Reverses toModel. Empty lists become null, and implicitRules, language and comment each give
    // a value and a toElement result, both null when the primitive is absent.
    fun fromModel(model: SubstanceReferenceInformation): SubstanceReferenceInformationSurrogate =
      SubstanceReferenceInformationSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.ifEmpty { null },
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
        gene = model.gene.ifEmpty { null },
        geneElement = model.geneElement.ifEmpty { null },
        target = model.target.ifEmpty { null },
      )
  }
}
