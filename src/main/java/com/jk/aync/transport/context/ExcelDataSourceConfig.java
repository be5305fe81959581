/*
 * Builds the MyBatis-Plus SqlSessionFactory for the mappers scanned under the context.mapper
 * package, backing it with the DataSource bean named excelDataSource from the Spring context.
 */
package com.jk.aync.transport.context;

import com.baomidou.mybatisplus.extension.spring.MybatisSqlSessionFactoryBean;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * excel数据源配置文件
 */
@Configuration
@MapperScan(basePackages = "com.jk.aync.transport.context.mapper")
@EnableConfigurationProperties(ExcelDataSourceProperties.class)
public class ExcelDataSourceConfig {

    @Autowired
    private ApplicationContext applicationContext;
    @Autowired
    private ExcelDataSourceProperties excelDataSourceProperties;

    @Bean
    public SqlSessionFactory sqlSessionFactory() throws Exception {
        // 配置MybatisPlus
        MybatisSqlSessionFactoryBean sqlSessionFactoryBean = new MybatisSqlSessionFactoryBean();
        // Looked up by name and type; Spring throws if no bean named excelDataSource exists or it
        // is not a DataSource.
        DataSource excelDataSource = this.applicationContext.getBean("excelDataSource", DataSource.class);
        sqlSessionFactoryBean.setDataSource(excelDataSource);

        // getObject builds the factory from the data source set above, so setDataSource must be
        // called first.
        return sqlSessionFactoryBean.getObject();
    }

}
