/*
 * Holds a substance definition structure representation in a flat serializable form, with the
 * representation text split into its plain value and a separate element for its id and extensions.
 * fromModel flattens the model into this form, and toModel rebuilds the model from it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Extensions, type, format and document are encoded through their own named serializers rather
 * than defaults.
 */
@Serializable
internal data class SubstanceDefinitionStructureRepresentationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  var representation: String? = null,
  var _representation: Element? = null,
  @Serializable(CodeableConceptSerializer::class) var format: CodeableConcept? = null,
  @Serializable(ReferenceSerializer::class) var document: Reference? = null,
) {

  fun toModel(): SubstanceDefinition.Structure.Representation {
    // Absent extension lists become empty lists, and the representation value and its element are
    // merged back into one string object.
    return SubstanceDefinition.Structure.Representation(
      id = this.id,
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      type = this.type,
      representation = dev.ohs.fhir.model.r5.String.of(
        this.representation,
        this._representation,
      ),
      format = this.format,
      document = this.document,
    )
  }

  companion object {
    fun fromModel(
      model: SubstanceDefinition.Structure.Representation,
    ): SubstanceDefinitionStructureRepresentationSurrogate {
      // Empty extension lists are stored as null, so toModel later turns them back into empty
      // lists; a missing representation leaves both its value and its element null.
      return SubstanceDefinitionStructureRepresentationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        representation = model.representation?.value,
        _representation = model.representation?.toElement(),
        format = model.format,
        document = model.document,
      )
    }
  }
}
