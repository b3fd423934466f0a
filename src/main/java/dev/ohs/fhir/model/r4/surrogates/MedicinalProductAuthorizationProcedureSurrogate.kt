/*
 * Converts a MedicinalProductAuthorization.Procedure to and from a kotlinx.serialization shape
 * whose fields each name their own serializer. Application nests further Procedure values through
 * the Procedure serializer, so procedures can be encoded inside procedures. toModel and fromModel
 * are inverses on the list fields: a null list on this side matches an empty list on the model
 * side.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.MedicinalProductAuthorization
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductAuthorizationProcedureDateSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductAuthorizationProcedureSerializer
import kotlinx.serialization.Serializable

/**
 * Type is the only property with no default, so decoding input that lacks it fails with a
 * missing-field error rather than yielding a null.
 */
@Serializable
internal data class MedicinalProductAuthorizationProcedureSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = IdentifierSerializer::class) var identifier: Identifier? = null,
    @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
    @Serializable(with = MedicinalProductAuthorizationProcedureDateSerializer::class)
    var date: MedicinalProductAuthorization.Procedure.Date? = null,
    var application:
        List<
            @Serializable(with = MedicinalProductAuthorizationProcedureSerializer::class)
            MedicinalProductAuthorization.Procedure
        >? =
        null,
) {
  /**
   * Each absent list becomes an empty list, so the model never holds a null list; a null
   * extension, for example, yields emptyList().
   */
  fun toModel() =
      MedicinalProductAuthorization.Procedure(
          id = this.id,
          extension = this.extension ?: emptyList(),
          modifierExtension = this.modifierExtension ?: emptyList(),
          identifier = this.identifier,
          type = this.type,
          date = this.date,
          application = this.application ?: emptyList(),
      )

  companion object {

    // Empty lists become null here, so an empty application list returns from toModel as the same
    // empty list.
    fun fromModel(model: MedicinalProductAuthorization.Procedure) =
        MedicinalProductAuthorizationProcedureSurrogate(
            id = model.id,
            extension = model.extension.takeIf { it.isNotEmpty() },
            modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
            identifier = model.identifier,
            type = model.type,
            date = model.date,
            application = model.application.takeIf { it.isNotEmpty() },
        )
  }
}
