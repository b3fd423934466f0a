/*
 * Converts a contract term action subject between its domain model and a serializable form whose
 * fields are nullable. fromModel turns empty lists into null, matching the null defaults, and
 * toModel turns null back into empty lists, so list contents survive a round trip while the model
 * never holds null lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ContractTermActionSubjectSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var reference: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  @Serializable(CodeableConceptSerializer::class)
  var role: CodeableConcept? = null,
) {
  companion object {
    /**
     * Arguments are positional, so their order must follow the constructor's parameter order; id
     * and role pass through unchanged.
     */
    fun fromModel(model: Contract.Term.Action.Subject): ContractTermActionSubjectSurrogate {
      return ContractTermActionSubjectSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.reference.ifEmpty { null },
        model.role,
      )
    }
  }

  /**
   * A missing reference list, for example, becomes an empty list here.
   */
  fun toModel(): Contract.Term.Action.Subject {
    return Contract.Term.Action.Subject(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      reference.orEmpty(),
      role,
    )
  }
}
