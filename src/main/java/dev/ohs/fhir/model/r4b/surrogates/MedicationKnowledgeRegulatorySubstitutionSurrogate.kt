package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import kotlinx.serialization.Serializable

/**
 * Serializable mirror of Substitution in which the primitive allowed is carried as two fields,
 * allowed for the value and _allowed for its Element part, following the FHIR JSON convention.
 */
@Serializable
public data class MedicationKnowledgeRegulatorySubstitutionSurrogate(
  /**
   * Unique id for inter-element referencing
   */
  public var id: String? = null,
  /**
   * Additional Content defined by implementations
   */
  public var extension: List<Extension>? = null,
  /**
   * Extensions that cannot be ignored
   */
  public var modifierExtension: List<Extension>? = null,
  /**
   * Specifies the type of substitution allowed.
   */
  public var type: CodeableConcept,
  /**
   * Specifies if regulations allow for changes in the medication when dispensing.
   */
  public var allowed: Boolean? = null,
  public var `_allowed`: Element? = null,
) {
  /**
   * Null lists become empty lists. The !! throws a NullPointerException whenever Boolean.of
   * returns null for the pair.
   */
  public fun toModel(): MedicationKnowledge.Regulatory.Substitution =
      MedicationKnowledge.Regulatory.Substitution(
     id = id,
     extension = extension ?: emptyList(),
     modifierExtension = modifierExtension ?: emptyList(),
     type = type,
     allowed = dev.ohs.fhir.model.r4b.Boolean.of(allowed, _allowed)!!
  )

  public companion object {
    // Inverse of toModel: empty lists map back to null, and allowed is split into its value and
    // its Element.
    public fun fromModel(model: MedicationKnowledge.Regulatory.Substitution):
        MedicationKnowledgeRegulatorySubstitutionSurrogate {
      return model.run {
        MedicationKnowledgeRegulatorySubstitutionSurrogate(
        id = id,
        extension = extension.ifEmpty { null },
        modifierExtension = modifierExtension.ifEmpty { null },
        type = type,
        allowed = allowed.value,
        _allowed = allowed.toElement()
      )
      }
    }
  }
}
