/*
 * Mirrors SubstanceReferenceInformation.Gene as a serializable shape whose list fields may be
 * null. toModel turns missing lists into empty ones, and fromModel turns empty lists back into
 * null, so an empty list and a missing one convert to the same thing in either direction.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.SubstanceReferenceInformation
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input that omits a property still decodes. The two
 * CodeableConcept fields and the list elements use the project's own serializers.
 */
@Serializable
public data class SubstanceReferenceInformationGeneSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    @Serializable(CodeableConceptSerializer::class)
    var geneSequenceOrigin: CodeableConcept? = null,
    @Serializable(CodeableConceptSerializer::class) var gene: CodeableConcept? = null,
    var source: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
) {
  /**
   * Fields pass through unchanged except the three lists, where null becomes an empty list; for
   * example, a missing source gives source = [].
   */
  fun toModel(): SubstanceReferenceInformation.Gene =
      SubstanceReferenceInformation.Gene(
          id = this.id,
          extension = this.extension ?: listOf(),
          modifierExtension = this.modifierExtension ?: listOf(),
          geneSequenceOrigin = this.geneSequenceOrigin,
          gene = this.gene,
          source = this.source ?: listOf(),
      )

  companion object {
    // Empty lists become null, so a Gene with no extensions yields extension = null rather than an
    // empty list.
    fun fromModel(model: SubstanceReferenceInformation.Gene): SubstanceReferenceInformationGeneSurrogate =
        SubstanceReferenceInformationGeneSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            geneSequenceOrigin = model.geneSequenceOrigin,
            gene = model.gene,
            source = model.source.ifEmpty { null },
        )
  }
}
