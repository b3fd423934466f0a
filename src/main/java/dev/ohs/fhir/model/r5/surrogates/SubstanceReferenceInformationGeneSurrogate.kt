/*
 * Converts a SubstanceReferenceInformation.Gene to and from a flat, all-nullable form that
 * kotlinx.serialization encodes, with fromModel building the surrogate before encoding and toModel
 * rebuilding the model after decoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.SubstanceReferenceInformation
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SubstanceReferenceInformationGeneSurrogate(
  public var id: kotlin.String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var geneSequenceOrigin: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var gene: CodeableConcept? = null,
  public var source: List<Reference>? = null,
) {
  /**
   * A missing list becomes an empty list, so the model's list fields are never null, while id and
   * both CodeableConcepts pass through unchanged.
   */
  public fun toModel(): SubstanceReferenceInformation.Gene =
    SubstanceReferenceInformation.Gene(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      geneSequenceOrigin = geneSequenceOrigin,
      gene = gene,
      source = source ?: listOf(),
    )

  public companion object {
    public fun fromModel(model: SubstanceReferenceInformation.Gene):
        SubstanceReferenceInformationGeneSurrogate {
      with(model) {
        val id = this.id
        // An empty list is stored as null, so the surrogate never holds an empty list; toModel
        // turns null back into an empty list, so an empty list round-trips as empty, then null,
        // then empty.
        val extension = this.extension.ifEmpty { null }
        val modifierExtension = this.modifierExtension.ifEmpty { null }
        val geneSequenceOrigin = this.geneSequenceOrigin
        val gene = this.gene
        val source = this.source.ifEmpty { null }

        return SubstanceReferenceInformationGeneSurrogate(
          id = id,
          extension = extension,
          modifierExtension = modifierExtension,
          geneSequenceOrigin = geneSequenceOrigin,
          gene = gene,
          source = source,
        )
      }
    }
  }
}
