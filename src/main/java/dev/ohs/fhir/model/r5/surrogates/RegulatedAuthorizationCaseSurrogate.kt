/*
 * Converts a regulated authorization Case to and from a flat serializable record, with each field
 * going through its own serializer. A Case passes through fromModel before encoding, and a decoded
 * record passes through toModel to become a Case again. Empty lists and missing lists are treated
 * as the same value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.RegulatedAuthorization.Case
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.RegulatedAuthorizationCaseDateSerializer
import dev.ohs.fhir.model.r5.serializers.RegulatedAuthorizationCaseSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class RegulatedAuthorizationCaseSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(IdentifierSerializer::class) var identifier: Identifier? = null,
  @Serializable(CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class) var status: CodeableConcept? = null,
  @Serializable(RegulatedAuthorizationCaseDateSerializer::class) var date: Case.Date? = null,
  var application: List<@Serializable(RegulatedAuthorizationCaseSerializer::class) Case>? = null
) {
  /**
   * A missing list becomes an empty list here, so the resulting Case never holds a null list.
   */
  fun toModel(): Case = Case(
    id,
    extension ?: emptyList(),
    modifierExtension ?: emptyList(),
    identifier,
    type,
    status,
    date,
    application ?: emptyList()
  )

  companion object {
    // An empty list becomes null here, so an empty list survives a round trip, coming back as an
    // empty list.
    fun fromModel(model: Case) = RegulatedAuthorizationCaseSurrogate(
      model.id,
      model.extension.takeIf { it.isNotEmpty() },
      model.modifierExtension.takeIf { it.isNotEmpty() },
      model.identifier,
      model.type,
      model.status,
      model.date,
      model.application.takeIf { it.isNotEmpty() }
    )
  }
}
