/*
 * Converts between Permission.Rule.Data and a serializable form whose list fields are nullable.
 * toModel and fromModel map the same seven fields in opposite directions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Permission
import kotlinx.serialization.Serializable

@Serializable
data class PermissionRuleDataSurrogate(

  var id: String? = null,

  var extension: List<Extension>? = null,

  var modifierExtension: List<Extension>? = null,

  var resource: List<Permission.Rule.Data.Resource>? = null,

  var security: List<Coding>? = null,

  var period: List<Period>? = null,

  var expression: Expression? = null,
) {

  /**
   * Each null list becomes an empty list, while id and expression pass through unchanged, so the
   * model's lists are never null.
   */
  fun toModel(): Permission.Rule.Data{
    return Permission.Rule.Data(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      resource = resource ?: listOf(),
      security = security ?: listOf(),
      period = period ?: listOf(),
      expression = expression,
    )
  }
  companion object {
     /**
      * Each empty list becomes null, so an empty security list turns into null here and back into
      * an empty list after toModel.
      */
     fun fromModel(model: Permission.Rule.Data): PermissionRuleDataSurrogate {
       return PermissionRuleDataSurrogate(
          id = model.id,
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          resource = model.resource.ifEmpty { null },
          security = model.security.ifEmpty { null },
          period = model.period.ifEmpty { null },
          expression = model.expression,
        )
    }
  }
}
