/*
 * Holds a Parameters resource in a flat serializable form and converts it to and from the model.
 * Each primitive is split into a raw value field and an underscore-prefixed Element field, and the
 * two are joined again when converting back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Parameters
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.ParametersParameterSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ParametersSurrogate(
  public var id: String? = null,
  public var meta: @Serializable(with = MetaSerializer::class) Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: dev.ohs.fhir.model.r4b.Element? = null,
  public var language: String? = null,
  public var _language: dev.ohs.fhir.model.r4b.Element? = null,
  public var parameter:
    List<@Serializable(with = ParametersParameterSerializer::class) Parameters.Parameter>? =
    null,
) {
  /**
   * Joins each raw value with its matching underscore Element through Uri.of and Code.of. A
   * missing parameter list becomes an empty list, so the model never holds null there.
   */
  public fun toModel(): Parameters =
    Parameters(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      parameter = parameter ?: emptyList(),
    )

  public companion object {
    // An empty parameter list is stored as null, the reverse of toModel. Null and empty therefore
    // both come back as an empty list.
    public fun fromModel(model: Parameters): ParametersSurrogate =
      ParametersSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        parameter = model.parameter.ifEmpty { null },
      )
  }
}
