/*
 * Converts a Parameters resource between its serialized surrogate and the model, splitting
 * implicitRules and language into a plain value plus an underscore Element and leaving each
 * parameter entry to ParametersParameterSerializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Parameters
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.ParametersParameterSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ParametersSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var parameter: List<@Serializable(with = ParametersParameterSerializer::class) Parameters.Parameter>? = null,
) {
  /**
   * A null parameter list becomes an empty list, so the model never holds null there; Uri.of and
   * Code.of rebuild the two primitives from value and Element.
   */
  fun toModel(): Parameters =
    Parameters(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      parameter = parameter.orEmpty(),
    )

  companion object {
    // An empty parameter list is stored as null, so empty and absent lists both come back empty
    // after a round trip.
    fun fromModel(model: Parameters): ParametersSurrogate =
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
