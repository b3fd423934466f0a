/*
 * Converts a regulated authorization case between its model form and a flat, serializable form
 * whose nested values each use their own serializer. toModel fills missing lists with empty ones,
 * and fromModel turns empty lists back into null, so a missing list and an empty list end up the
 * same way.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.RegulatedAuthorization
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.RegulatedAuthorizationCaseDateSerializer
import dev.ohs.fhir.model.r4b.serializers.RegulatedAuthorizationCaseSerializer
import kotlinx.serialization.Serializable

/**
 * The application list holds whole cases, each written with the case serializer, so cases can nest
 * to any depth.
 */
@Serializable
internal data class RegulatedAuthorizationCaseSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = IdentifierSerializer::class) var identifier: Identifier? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var status: CodeableConcept? = null,
  @Serializable(with = RegulatedAuthorizationCaseDateSerializer::class)
  var date: RegulatedAuthorization.Case.Date? = null,
  var application:
    List<@Serializable(with = RegulatedAuthorizationCaseSerializer::class) RegulatedAuthorization.Case>? =
    null,
) {
  /**
   * The other fields pass through as they are; a null extension becomes an empty list.
   */
  fun toModel(): RegulatedAuthorization.Case =
    RegulatedAuthorization.Case(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier,
      type = type,
      status = status,
      date = date,
      application = application.orEmpty(),
    )

  companion object {
    // With ifEmpty, a case with no applications gets a null application field rather than an empty
    // list.
    fun fromModel(model: RegulatedAuthorization.Case) =
      with(model) {
        RegulatedAuthorizationCaseSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          identifier = identifier,
          type = type,
          status = status,
          date = date,
          application = application.ifEmpty { null },
        )
      }
  }
}
